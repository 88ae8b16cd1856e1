/*
 * Parses an HTTP response body into the entity type that a concrete subclass supplies as T. For a
 * String target it returns the raw body. Otherwise it reads the body as DataErrorMes through
 * parseResponseHandler, throws SqException if that reports an error, and then deserializes the
 * body with Gson, using mErrMes as the failure message.
 */
package com.tool.net.okHttp;

import android.support.annotation.NonNull;

import com.dreamliner.simplifyokhttp.callback.BaseResponse;
import com.dreamliner.simplifyokhttp.callback.HttpCallBack;
import com.dreamliner.simplifyokhttp.utils.GsonUtil;

import java.lang.reflect.ParameterizedType;

public abstract class GenericsCallback<T> extends HttpCallBack<T> {
    private static final String TAG = "GenericsCallback";
    protected String mErrMes;

    public GenericsCallback() {
    }

    public GenericsCallback(@NonNull String errMes) {
        this.mErrMes = errMes;
    }

    public void setErrMes(String errMes) {
        this.mErrMes = errMes;
    }

    @Override
    public T parseNetworkResponse(BaseResponse response) throws Exception {
        // the entity type comes from the subclass's generic argument
        Class<T> entityClass = (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (entityClass == String.class) {
            return (T) response.getResponseBodyToString();
        }
        DataErrorMes dataErrorMes = parseResponseHandler(response);
        if (dataErrorMes == null) {
            throw new SqException(-107, "解释数据错误");
        }
        // Throws only when err is neither -1 nor 0, msg is non-null and msg differs from the fixed
        // success text; for example, err 3 with another msg throws SqException(3, msg).
        if (dataErrorMes.getErr() != -1 && dataErrorMes.getMsg() != null && dataErrorMes.getErr() != 0 && !dataErrorMes.getMsg().equals("成功")) {
            throw new SqException(dataErrorMes.getErr(), dataErrorMes.getMsg());
        }
        try {
            return GsonUtil.getGson().fromJson(response.getResponseBodyToString(), entityClass);
        } catch (Exception e) {
            throw new SqException(-107, this.mErrMes);
        }
    }

    /**
     * Returns null instead of throwing when the body cannot be parsed.
     */
    public DataErrorMes parseResponseHandler(BaseResponse basicResponse) {
        DataErrorMes mes = null;
        try {
            mes = (DataErrorMes) GsonUtil.fromJsonToObj(basicResponse.getResponseBodyToString(), DataErrorMes.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mes;
    }
}
