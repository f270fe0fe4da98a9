package googledata.experiments.mobile.gmscore.auth_account.features;

/**
 * Whether account lookups go through the newer accounts API of the auth service client.
 */
public interface GetTokenRefactorFlags {
    boolean gaulAccountsApiEvolved();
}
