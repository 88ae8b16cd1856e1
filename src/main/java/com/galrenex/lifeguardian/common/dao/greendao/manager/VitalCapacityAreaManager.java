/*
 * Caches the current user's vital capacity ranges, each holding a score and an area, in a local
 * greenDAO table filtered by userId. update is the main entry. Given a non-empty new list, it
 * inserts everything when the user has nothing stored. Otherwise it rewrites the stored rows in
 * place, then deletes or inserts rows to match the new list's length. add stamps userId on each
 * row and inserts the batch in one transaction.
 */
package com.galrenex.lifeguardian.common.dao.greendao.manager;

import android.support.annotation.Nullable;
import android.util.Log;

import com.galrenex.lifeguardian.common.dao.greendao.dao.VitalCapacityAreaDao;
import com.galrenex.lifeguardian.common.dao.greendao.entity.VitalCapacityArea;
import com.tool.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** 
* @ Description : 肺活量区间数据缓存
**/
public class VitalCapacityAreaManager  extends DaoManagerFactory<VitalCapacityArea> {
    private String TAG ="VitalCapacityAreaManager";
    private static VitalCapacityAreaManager instance;
    /**
     * Lazily creates the shared instance, with a second null check under the class lock.
     */
    public static VitalCapacityAreaManager getInstance() {
        if (instance == null) {
            synchronized (VitalCapacityAreaManager.class) {
                if (instance == null) {
                    instance = new VitalCapacityAreaManager();
                }
            }
        }
        return instance;
    }
    @Override
    public void add(VitalCapacityArea entity) {
         
    }
    @Override
    public void add(List<VitalCapacityArea> ListEntity) {
        // Only a collection in state 2, non-empty, is written, so an empty list such as extraNew
        // below inserts nothing.
        if(2 == CollectionUtils.collectionState(ListEntity)){
            for(VitalCapacityArea area: ListEntity){
                area.setUserId(userId+"");
            }
            getSession().getVitalCapacityAreaDao().insertInTx(ListEntity);
        }
    }

    @Override
    public void deleteAll() {

    }

    @Override
    public void delete(VitalCapacityArea entity) {

    }

    @Override
    public boolean update(VitalCapacityArea entity) {

        return false;
    }

    @Override
    public boolean update(List<VitalCapacityArea> ListEntity) {
        boolean isUserResuccesful = false;
        int state = CollectionUtils.collectionState(ListEntity);
        // Returns true only when stored rows were merged; the insert-only path under case 1 still
        // returns false, as does any other state of the stored list.
        if(2 == state){//等级二，数据不为空
            //查找当前帐号本地的数据
            List<VitalCapacityArea> findArea = queryAll();
            switch (CollectionUtils.collectionState(findArea)){
                case 1:// 查找的数据等级一 为空 ，准备直接添加
                    add(ListEntity);
                    break;
                case 2: //数据等级二，数据不为空
                    //逐条更新本地数据
                    List<VitalCapacityArea> vitals = new ArrayList<>();
                    Iterator<VitalCapacityArea> itr_find = findArea.iterator();
                    Iterator<VitalCapacityArea> itr_new = ListEntity.iterator();
                    VitalCapacityArea vital =null;
                    VitalCapacityArea vitalNew = null;
                    // Stored rows and new rows are paired by position, and the stored list has no
                    // ordering. Stored rows left over are deleted, and new rows left over are
                    // inserted.
                    while (itr_find.hasNext() && itr_new.hasNext()) {//进行遍历
                        vital = itr_find.next();//获取本地数据
                        vitalNew =itr_new.next();//获取新数据
                        // Only score and area are copied, so each stored row keeps its own key and
                        // userId and the update hits the existing record.
                        vital.setScore(vitalNew.getScore());
                        vital.setArea(vitalNew.getArea());
                        vitals.add(vital);
                    }
                    List<VitalCapacityArea> extraNew = new ArrayList<>();
                    while (itr_new.hasNext()) {
                        extraNew.add(itr_new.next());
                    }
                    List<VitalCapacityArea> stale = new ArrayList<>();
                    while (itr_find.hasNext()) {
                        stale.add(itr_find.next());
                    }
                    // For 3 stored and 5 new rows, three are updated and two inserted; for 5
                    // stored and 3 new, three are updated and two deleted. Updates run before
                    // deletes and inserts, each in its own transaction.
                    getSession().getVitalCapacityAreaDao().updateInTx(vitals);
                    if (!stale.isEmpty()) {
                        getSession().getVitalCapacityAreaDao().deleteInTx(stale);
                    }
                    add(extraNew);
                    isUserResuccesful=true;
                    break;
            }

        }
        return isUserResuccesful;
    }

    @Override
    public List<VitalCapacityArea> queryAll() {
        List<VitalCapacityArea> hearthAreaList = null;
        try {
            // On failure the error is logged and null is returned instead of a list.
            hearthAreaList = getSession().getVitalCapacityAreaDao().queryBuilder()
                    .where(VitalCapacityAreaDao.Properties.UserId.eq(userId)).list();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        return hearthAreaList;
    }

    @Override
    public VitalCapacityArea query(@Nullable String content) {
        return null;
    }
}
