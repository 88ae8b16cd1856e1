// Stand-in for the RPC response type bundled with the Alipay SDK. The app only names it as the
// result type of a request whose answer it does not read.
package com.alipay.android.phone.mrpc.core;

public class Response {
}
