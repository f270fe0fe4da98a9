package unnamed;

abstract class StatusRequestBase extends PendingStatus {
    public StatusRequestBase(ApiClient apiClient) {
        super(RequestCodes.API, apiClient);
    }

    @Override
    public final void deliverResult(Object obj) {
        // Every delivered object is cast to ApiResult; anything else throws ClassCastException.
        super.setResult((ApiResult) obj);
    }
}
