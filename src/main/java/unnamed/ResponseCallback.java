package unnamed;

class ResponseCallback extends ResponseCallbackBase {
    private ResultCallback5 callback;

    public ResponseCallback(ResultCallback5 resultCallback5) {
        // A null callback makes every deliverResult call do nothing.
        this.callback = resultCallback5;
    }

    // Hands the result to the callback once, then drops the callback.
    public final void deliverResult(Object obj) {
        ResultCallback5 resultCallback5 = this.callback;
        if (resultCallback5 != null) {
            resultCallback5.setResult(obj);
            this.callback = null;
        }
    }
}
