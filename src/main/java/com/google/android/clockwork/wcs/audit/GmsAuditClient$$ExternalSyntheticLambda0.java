/*
 * Handles a failed audit-record write. As a Google Play services OnFailureListener bound to one
 * GmsAuditClient and one AuditRecord, it increments the WCS_ARI_FAILURE counter through the
 * client's lazily resolved logger, then builds a warning message and logs it with the exception.
 * The message names the record's event by mapping its event number to a fixed upper-case label
 * through a switch. When the lowest bitField0_ bit of the record's UI context is set, it also adds
 * the context number less one. A missing event or UI context is replaced by its DEFAULT_INSTANCE,
 * so these reads do not dereference a null sub-message.
 */
package com.google.android.clockwork.wcs.audit;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.WcsCounter;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.identity.consent.audit.common.ContextId;
import com.google.identity.consent.audit.common.EventName;
import com.google.internal.api.auditrecording.external.AuditRecord;
import com.google.internal.api.auditrecording.external.Event;
import com.google.internal.api.auditrecording.external.UiContext;

/**
 * Holds the two values the failure callback needs, captured once at construction. The instance has
 * no mutable state, so calling it again reports the same event and context for the same record.
 */
public final /* synthetic */ class GmsAuditClient$$ExternalSyntheticLambda0 implements OnFailureListener {
    /**
     * Supplies the lazily created logger used for the failure counter. Only its wcsLogger field is
     * read here.
     */
    public final /* synthetic */ GmsAuditClient client;
    /**
     * The record whose write failed. Only its event_ and uiContext_ fields are read, to name the
     * event and context in the log message.
     */
    public final /* synthetic */ AuditRecord record;

    /**
     * Both arguments are stored as given, with no null check. A null client surfaces as a
     * NullPointerException when onFailure reads wcsLogger. A null record surfaces only after the
     * counter has already been incremented, when event_ is read.
     */
    public /* synthetic */ GmsAuditClient$$ExternalSyntheticLambda0(GmsAuditClient gmsAuditClient, AuditRecord auditRecord) {
        this.client = gmsAuditClient;
        this.record = auditRecord;
    }

    /**
     * Counts the failure first and only then builds the text, so the WCS_ARI_FAILURE counter moves
     * even if building the message throws. The exception passed in is not inspected, only
     * forwarded to the warning log.
     */
    @Override
    public final void onFailure(Exception exc) {
        // Copies the fields to locals. The wcsLogger.get() call resolves the Dagger Lazy, which
        // creates the logger on first use and returns the same one afterwards. Because the Lazy is
        // raw, get() yields an Object that must be cast to DefaultWcsLogger.
        GmsAuditClient gmsAuditClient = this.client;
        AuditRecord auditRecord = this.record;
        ((DefaultWcsLogger) gmsAuditClient.wcsLogger.get()).incrementCounter(WcsCounter.WCS_ARI_FAILURE);
        // The message is built in three pieces: fixed prefix, event label, then an optional
        // context suffix. For example, event number 2 and a context result of 1 give 'Failed to
        // log audit record for event TEST_EVENT context 0'.
        StringBuilder sb = new StringBuilder();
        sb.append("Failed to log audit record for event ");
        // A record whose event_ is null falls back to Event.DEFAULT_INSTANCE, so name_ can still
        // be read. The label then depends on whatever name_ the default instance carries.
        Event event = auditRecord.event_;
        if (event == null) {
            event = Event.DEFAULT_INSTANCE;
        }
        // EventName.forNumber returns an int here. A result of 0 is remapped to 1 before the
        // switch, so it prints EVENT_NAME_UNSPECIFIED rather than falling to the default label.
        int eventNumber = EventName.forNumber(event.name_);
        if (eventNumber == 0) {
            eventNumber = 1;
        }
        String str;
        // Maps each handled number to its fixed label. Handled numbers run from 1 to 338, with
        // gaps at 109, 139, 140, 179, 229 to 232, 280 and 318. Those gaps, any number above 338
        // and any negative number all take the default branch.
        switch (eventNumber) {
            // Case 1 is reached both by a real 1 and by the remapped 0 above, so both print
            // EVENT_NAME_UNSPECIFIED.
            case 1:
                str = "EVENT_NAME_UNSPECIFIED";
                break;
            // Trace: a record whose event number resolves to 2 appends TEST_EVENT, giving 'Failed
            // to log audit record for event TEST_EVENT' before any context suffix is considered.
            case 2:
                str = "TEST_EVENT";
                break;
            case 3:
                str = "SHARED_ENDORSEMENTS_SETTING_CHANGE";
                break;
            case 4:
                str = "CONSTELLATION_CONSENT_CHANGE";
                break;
            case 5:
                str = "PSB_DARK_LAUNCH_EVENT";
                break;
            case 6:
                str = "CFS_FETCH_CONSENT_FLOW_EVENT";
                break;
            case 7:
                str = "CFS_ACCEPT_CONSENT_FLOW_EVENT";
                break;
            case 8:
                str = "CONSTELLATION_SETTINGS_DISPLAY";
                break;
            case 9:
                str = "UNICORN_GRADUATION";
                break;
            case 10:
                str = "GAIA_CHANGE_PHONE";
                break;
            case 11:
                str = "GAIA_MINUTEMAID_ACCOUNT_CREATED";
                break;
            case 12:
                str = "GAIA_ACCOUNT_CREATED";
                break;
            case 13:
                str = "GOOGLE_SERVICES_SCREEN_ACCEPTED";
                break;
            case 14:
                str = "PLAY_CONSOLE_PREFERENCES_DISPLAY";
                break;
            case 15:
                str = "PLAY_CONSOLE_USAGE_COLLECTION_ACCEPTED";
                break;
            case 16:
                str = "PLAY_CONSOLE_PREFERENCES_CHANGE";
                break;
            case 17:
                str = "ANDROID_BACKUP_SET_ACCOUNT";
                break;
            case 18:
                str = "ANDROID_BACKUP_SETTING_CHANGE";
                break;
            case 19:
                str = "GOOGLE_PAY_CONSENT_CHANGE";
                break;
            case 20:
                str = "GOOGLE_PAY_PRIVACY_POLICY";
                break;
            case 21:
                str = "GOOGLE_PAY_SETTING_CHANGE";
                break;
            case 22:
                str = "LOCATION_HISTORY_SETTING_CHANGE";
                break;
            case 23:
                str = "PHOTOS_DOWNLOAD_CONTENT_CHANGE";
                break;
            case 24:
                str = "PHOTOS_SHARED_LIBRARY_PROPOSAL";
                break;
            case 25:
                str = "PHOTOS_SHARED_LIBRARY_WITHDRAWAL";
                break;
            case 26:
                str = "LOCATION_SHARING_TOS_ACCEPTED";
                break;
            case 27:
                str = "PHOTOS_AUTOBACKUP_CHANGE";
                break;
            case 28:
                str = "GAIA_CREATE_ACCOUNT";
                break;
            case 29:
                str = "ANDROID_TV_SETUP_WIZARD_GOOGLE_SERVICES_SCREEN_ACCEPTED";
                break;
            case 30:
                str = "YOUTUBE_CHANNEL_CREATION";
                break;
            case 31:
                str = "PLAY_GAMES_SERVICES_CONSENT_CHANGED";
                break;
            case 32:
                str = "YOUNG_TEEN_ACCOUNT_CREATION_DNP_RENDER";
                break;
            case 33:
                str = "YOUNG_TEEN_ACCOUNT_CREATION_STORE_PARENTAL_CONSENT";
                break;
            case 34:
                str = "GOOGLE_ASSISTANT_ONBOARDING_IMPRESSION";
                break;
            case 35:
                str = "FAMILIES_CREATE_FAMILY";
                break;
            case 36:
                str = "FAMILIES_INTEGRATOR_TERMS_CONSENT";
                break;
            case 37:
                str = "FAMILIES_SHARE_PROFILE_CONSENT";
                break;
            case 38:
                str = "FAMILIES_SHARE_PROFILE_RENDER";
                break;
            case 39:
                str = "UNICORN_ACCOUNT_CREATION_DNP_RENDER";
                break;
            case 40:
                str = "UNICORN_ACCOUNT_CREATION_STORE_PARENTAL_CONSENT";
                break;
            case 41:
                str = "GOOGLE_LOCATION_SERVICES_STATE_CHANGE";
                break;
            case 42:
                str = "LHLR_MERGE_LH_DISABLED";
                break;
            case 43:
                str = "UNICORN_SIGN_IN_DNP_ACCEPTED";
                break;
            case 44:
                str = "MADDEN_TOS_ACCEPTED";
                break;
            case 45:
                str = "PAYMENTS_LEGAL_DOCUMENT_CONSENT";
                break;
            case 46:
                str = "GOOGLE_PAY_LADDER_PROMOTION_ELECTION_CHANGE";
                break;
            case 47:
                str = "PHOTOS_SHARED_LIBRARY_WITHDRAWAL_USER_BLOCKED";
                break;
            case 48:
                str = "PHOTOS_SHARED_LIBRARY_WITHDRAWAL_NO_MORE_SHARED_CLUSTERS_AVAILABLE";
                break;
            case 49:
                str = "PHOTOS_SHARED_LIBRARY_WITHDRAWAL_NO_MORE_VISIBLE_CLUSTERS_AVAILABLE";
                break;
            case 50:
                str = "PHOTOS_SHARED_LIBRARY_WITHDRAWAL_ACCEPTED_PARTNER_SHARE_WITH_ANOTHER_USER";
                break;
            case 51:
                str = "PHOTOS_SHARED_LIBRARY_WITHDRAWAL_PROPOSED_PARTNER_SHARE_TO_ANOTHER_USER";
                break;
            case 52:
                str = "CHROME_SYNC_CONSENT";
                break;
            case 53:
                str = "PERIODIC_PERSONALIZATION_REMINDERS_SETTING_CHANGE";
                break;
            case 54:
                str = "YOUTUBE_MUSIC_LOCATION_BASED_RECOMMENDATIONS_CONSENT_CHANGE";
                break;
            case 55:
                str = "WAZE_LICENSE_AGREEMENT";
                break;
            case 56:
                str = "WAZE_PRIVILEGES_CHANGE";
                break;
            case 57:
                str = "WAZE_SETTING_CHANGE";
                break;
            case 58:
                str = "GOOGLE_PAY_REFERREE_ELECTION_CHANGE";
                break;
            case 59:
                str = "GOOGLE_PAY_REFERRER_ELECTION_CHANGE";
                break;
            case 60:
                str = "PHOTOS_SHARED_LIBRARY_SETTINGS_CHANGED";
                break;
            case 61:
                str = "GOOGLE_PAY_VISA_CHECKOUT_LINK";
                break;
            case 62:
                str = "UNICORN_ACCOUNT_CREATION_SMS_PARENTAL_CONSENT";
                break;
            case 63:
                str = "YOUNG_TEEN_ACCOUNT_CREATION_SMS_PARENTAL_CONSENT";
                break;
            case 64:
                str = "GOOGLE_ASSISTANT_PERSONALIZED_RESULTS_CONSENT_CHANGE";
                break;
            case 65:
                str = "GOOGLE_HOME_ASSISTANT_DISCLOSURES";
                break;
            case 66:
                str = "GOOGLE_HOME_EMAIL_NOTIFICATIONS_CONSENT_CHANGE";
                break;
            case 67:
                str = "GOOGLE_HOME_PERSONALIZED_RESULTS_CONSENT_CHANGE";
                break;
            case 68:
                str = "GOOGLE_HOME_THIRD_PARTY_MEDIA_LINKING_ACCEPTED";
                break;
            case 69:
                str = "GOOGLE_HOME_TOS_DISCLOSURE";
                break;
            case 70:
                str = "GOOGLE_HOME_UMA_CONSENT_CHANGE";
                break;
            case 71:
                str = "GOOGLE_WIFI_APP_UMA_CONSENT_CHANGE";
                break;
            case 72:
                str = "GOOGLE_WIFI_CLOUD_SERVICES_CONSENT_CHANGE";
                break;
            case 73:
                str = "GOOGLE_WIFI_EMAIL_NOTIFICATIONS_CONSENT_CHANGE";
                break;
            case 74:
                str = "GOOGLE_WIFI_GROUP_UMA_CONSENT_CHANGE";
                break;
            case 75:
                str = "GOOGLE_WIFI_TOS_DISCLOSURE";
                break;
            case 76:
                str = "DRIVE_IOS_BACKUP";
                break;
            case 77:
                str = "FAMILIES_SHARE_FOP_RENDER";
                break;
            case 78:
                str = "FAMILIES_JOIN_FAMILY";
                break;
            case 79:
                str = "PHONE_TO_GAIA_UPDATE_PHONE";
                break;
            case 80:
                str = "ANDROID_SETUP_WIZARD_PIXEL_TOS_ACCEPTED";
                break;
            case 81:
                str = "CLOUD_CONSOLE_PERSONALIZATION_SETTINGS_CHANGE";
                break;
            case 82:
                str = "WIFI_SCAN_SETTINGS_UPDATE_PRE_P_CONSENT";
                break;
            case 83:
                str = "TRAVEL_REENGAGEMENT_FLIGHT_PRICE_EMAILS_CONSENT_CHANGED";
                break;
            case 84:
                str = "TRAVEL_REENGAGEMENT_FLIGHT_TRACKING_CHANGED";
                break;
            case 85:
                str = "TRAVEL_REENGAGEMENT_FLIGHT_TRAVEL_TIPS_CHANGED";
                break;
            case 86:
                str = "TRAVEL_REENGAGEMENT_HOTEL_MARKET_TRACKING_CHANGED";
                break;
            case 87:
                str = "TRAVEL_REENGAGEMENT_HOTEL_MARKET_TRACKING_UPDATED";
                break;
            case 88:
                str = "TRAVEL_REENGAGEMENT_HOTEL_PRICE_EMAILS_CONSENT_CHANGED";
                break;
            case 89:
                str = "TRAVEL_REENGAGEMENT_MDP_TRACKING_CHANGED";
                break;
            case 90:
                str = "TRAVEL_REENGAGEMENT_MDP_TRAVEL_TIPS_CHANGED";
                break;
            case 91:
                str = "TRAVEL_REENGAGEMENT_TRAVEL_TIPS_EMAILS_CONSENT_CHANGED";
                break;
            case 92:
                str = "TRAVEL_REENGAGEMENT_TRIP_SUGGESTIONS_EMAILS_CONSENT_CHANGED";
                break;
            case 93:
                str = "GOOGLE_ASSISTANT_VOICE_MATCH_CONSENT";
                break;
            case 94:
                str = "OPA_PAYMENTS_TOS_ACCEPTANCE_STORED";
                break;
            case 95:
                str = "APPLIED_CS_WITH_ANDROID_USER_REGISTRATION";
                break;
            case 96:
                str = "GOOGLE_HOME_APP_CRASH_UPLOAD_CONSENT_CHANGE";
                break;
            case 97:
                str = "FAMILYLINK_PERSONAL_RESULTS_CONSENT";
                break;
            case 98:
                str = "TRAVEL_REENGAGEMENT_HOTEL_MARKET_TRAVEL_TIPS_CHANGED";
                break;
            case 99:
                str = "DOMAIN_REGISTRAR_WHOIS_PUBLICATION_CONSENT_CHANGE";
                break;
            case 100:
                str = "GOOGLE_PIXEL_PHONE_EMAIL_NOTIFICATIONS_CONSENT_CHANGE";
                break;
            case 101:
                str = "YOUTUBE_SEARCH_HISTORY_CHANGED";
                break;
            case 102:
                str = "YOUTUBE_WATCH_HISTORY_CHANGED";
                break;
            case 103:
                str = "GOOGLE_PIXELBOOK_EMAIL_NOTIFICATIONS_CONSENT_CHANGE";
                break;
            case 104:
                str = "FAMILYLINK_LOCATION_CONSENT";
                break;
            case 105:
                str = "FREIGHTER_HELP_IMPROVE_PRODUCT";
                break;
            case 106:
                str = "CROWDSOURCE_IMAGE_CAPTURE_OPENSOURCE_CONSENT";
                break;
            case 107:
                str = "CROWDSOURCE_IMAGE_CAPTURE_CONSENT";
                break;
            case 108:
                str = "DRIVE_ANDROID_ADD_PHOTOS_CONSENT";
                break;
            // There is no case for 109 between 108 and this one, so an event number of 109 prints
            // the text null from the default branch.
            case 110:
                str = "LOCATION_SHARING_FETCH_CONSENT_FLOW_EVENT";
                break;
            case 111:
                str = "UNICORN_SECONDARY_EDU_ACCOUNT_SIGN_IN_PARENTAL_CONSENT";
                break;
            case 112:
                str = "UNICORN_SECONDARY_EDU_ACCOUNT_SIGN_OUT_PARENTAL_CONSENT";
                break;
            case 113:
                str = "ARC_BACKUP_AND_RESTORE_SETTING_CHANGE";
                break;
            case 114:
                str = "ARC_GOOGLE_LOCATION_SERVICE_SETTING_CHANGE";
                break;
            case 115:
                str = "ARC_PLAY_TERMS_OF_SERVICE_CONSENT_FLOW_COMPLETED";
                break;
            case 116:
                str = "UNICORN_SIGN_IN_DISCLAIMER_ACCEPTED";
                break;
            case 117:
                str = "WEAR_COMPANION_ACCOUNT_SYNC";
                break;
            case 118:
                str = "WEAR_COMPANION_CLOUD_SYNC_CONSENT";
                break;
            case 119:
                str = "WEAR_COMPANION_DIAGNOSTICS_CONSENT";
                break;
            case 120:
                str = "RIDESHARING_SHARING_ORIGIN_DESTINATION_WITH_3P_CONSENT";
                break;
            case 121:
                str = "GAIA_MINUTEMAID_SIGN_IN_CONSENT";
                break;
            case 122:
                str = "OFFLINE_RECEIPTS_AUTO_PROCESS_PHOTOS_IMPRESSION";
                break;
            case 123:
                str = "OFFLINE_RECEIPTS_AUTO_PROCESS_PHOTOS_SETTING_CHANGED";
                break;
            case 124:
                str = "CONSENT_CAMPAIGN_CONSENT_BUMP_2_DECIDED";
                break;
            case 125:
                str = "DUO_CONNECT_GAIA_CHANGE";
                break;
            case 126:
                str = "GOOGLE_HOME_DUO_CREATE_CONSENT_CHANGE";
                break;
            case 127:
                str = "GOOGLE_HOME_DUO_ENABLE_CONSENT_CHANGE";
                break;
            case 128:
                str = "PHOTOS_SHARED_LIBRARY_WITHDRAWAL_FACE_CLUSTERING_DISABLED_CONSENT";
                break;
            case 129:
                str = "GOOGLE_ASSISTANT_DUO_CREATE_CONSENT_CHANGE";
                break;
            case 130:
                str = "FITNESS_ACTIVITY_RECOGNITION_CONSENT";
                break;
            case 131:
                str = "ARC_PLAY_ENABLED_SETTING_CHANGE";
                break;
            case 132:
                str = "CLOUD_TALENT_SOLUTION_SHARE_DATA_CONSENT_CHANGE";
                break;
            case 133:
                str = "GOOGLE_TOS_ACCEPTED";
                break;
            case 134:
                str = "GOOGLE_ASSISTANT_ONBOARDING_FETCH";
                break;
            case 135:
                str = "CONSENT_CAMPAIGN_CONSENT_BUMP_1_ACCEPTED";
                break;
            case 136:
                str = "PLAY_CONSOLE_APP_SIGNING_TOS_ACCEPTED";
                break;
            case 137:
                str = "GOOGLE_ACCOUNT_PHONE_NUMBER_MERGE";
                break;
            case 138:
                str = "GOOGLE_ACCOUNT_PHONE_DISCOVERABILITY_CHANGE";
                break;
            // The numbers 139 and 140 are skipped between 138 and 141. Either value lands in the
            // default branch and prints null.
            case 141:
                str = "CHROME_UNIFIED_CONSENT_FLOW_COMPLETED";
                break;
            case 142:
                str = "ADS_GAP_NAC_SETTINGS_CHANGE";
                break;
            case 143:
                str = "GOOGLE_HOME_STRUCTURE_INVITATION_SENT";
                break;
            case 144:
                str = "GOOGLE_HOME_STRUCTURE_MANAGEMENT_CHANGE";
                break;
            case 145:
                str = "FAMILYLINK_SUPERVISION_CHANGE";
                break;
            case 146:
                str = "ANDROID_AUTO_SETUP_WIZARD_GOOGLE_SERVICES_SCREEN_ACCEPTED";
                break;
            case 147:
                str = "YOUTUBE_GAMING_ACCOUNT_LINK_CHANGED";
                break;
            case 148:
                str = "CONSENT_CAMPAIGN_REGULAR_ACCOUNT_ACTIVATION_CAMPAIGNS_DECIDED";
                break;
            case 149:
                str = "GOOGLE_ONE_FAMILY_SHARING_CHANGE";
                break;
            case 150:
                str = "GOOGLE_ONE_MARKETING_SETTING_CHANGE";
                break;
            case 151:
                str = "GOOGLE_ONE_ONBOARDING";
                break;
            case 152:
                str = "YOUTUBE_SHARE_ENCRYPTED_USER_ID_WITH_SHEERID";
                break;
            case 153:
                str = "FAMILYLINK_SUPERVISION_NOMINATION_JOIN_FAMILY";
                break;
            case 154:
                str = "FAMILYLINK_SUPERVISION_NOMINATION_NOMINATE_PARENT";
                break;
            case 155:
                str = "FAMILYLINK_SUPERVISION_NOMINATION_OPT_IN_SUPERVISION";
                break;
            case 156:
                str = "FAMILYLINK_ACCEPT_SUPERVISION_NOMINATION_FAMILY_CREATION";
                break;
            case 157:
                str = "FAMILYLINK_ACCEPT_SUPERVISION_NOMINATION_PRIVACY_NOTICE";
                break;
            case 158:
                str = "FAMILYLINK_ACCEPT_SUPERVISION_NOMINATION_ACCEPT_NOMINATION";
                break;
            case 159:
                str = "GBOARD_TYPING_HISTORY_SYNC_CONSENT";
                break;
            case 160:
                str = "NETAPP_CLOUD_VOLUMES_THIRD_PARTY_NOTICE_CONSENT";
                break;
            case 161:
                str = "UNICORN_SUPERVISION_STORE_PARENTAL_CONSENT";
                break;
            case 162:
                str = "PHOTOS_FACE_CLUSTERING_OPT_IN";
                break;
            case 163:
                str = "GOOGLE_PAY_VALUABLE_SIGNUP_MERCHANT_SHARING_ACCEPTED";
                break;
            case 164:
                str = "BQ_DTS_3P_TOS_ACCEPTED";
                break;
            case 165:
                str = "GOOGLE_PIXEL_SLATE_EMAIL_NOTIFICATIONS_CONSENT_CHANGE";
                break;
            case 166:
                str = "GOOGLE_SHOPPING_TRANSACTION_ORDER_DISCLOSURE";
                break;
            case 167:
                str = "CHROME_CLOUDCAST_SOCIAL_CONSENT_CHANGE";
                break;
            case 168:
                str = "ITHACA_CONSENT_CHANGE";
                break;
            case 169:
                str = "FITNESS_APPLE_HEALTHKIT_CONSENT";
                break;
            case 170:
                str = "FITNESS_DIAGNOSTICS_CONSENT";
                break;
            case 171:
                str = "GCP_MARKETPLACE_LEAD_SHARING";
                break;
            case 172:
                str = "CHROME_CLOUDCAST_TERMS_OF_SERVICE_CHANGE";
                break;
            case 173:
                str = "DRIVE_WEB_ADD_PHOTOS_CONSENT";
                break;
            case 174:
                str = "PHOTOS_FACE_CLUSTERING_OPT_OUT";
                break;
            case 175:
                str = "VISTAAR_DOMAIN_WHOIS_CONSENT_CHANGE";
                break;
            case 176:
                str = "PAISA_MERCHANT_CONSENT_DISCLOSURE";
                break;
            case 177:
                str = "UNICORN_ACCOUNT_CREATION_TRUSTED_ACCOUNT_CONSENT";
                break;
            case 178:
                str = "GOOGLE_ASSISTANT_ACTION_LINKS_CHECK_IN_FLIGHT_CONSENT";
                break;
            // The number 179 has no case between 178 and 180, so it reaches the default branch and
            // prints null.
            case 180:
                str = "NEST_AUTH_PRIVACY_TERMS";
                break;
            case 181:
                str = "UDC_CONSENT_FLOW_ACCEPTED";
                break;
            case 182:
                str = "UDC_CONSENT_FLOW_FETCH";
                break;
            case 183:
                str = "FITNESS_BACKGROUND_LOCATION_CONSENT";
                break;
            case 184:
                str = "MOBILE_DATA_PLAN_CONSENT_CHANGE";
                break;
            case 185:
                str = "PHOTOS_FACE_CLUSTERING_CHANGE";
                break;
            case 186:
                str = "CRUISER_TERMS_OF_SERVICE_CONSENT_FLOW_COMPLETED";
                break;
            case 187:
                str = "FITNESS_SLEEP_RECOGNITION_CONSENT";
                break;
            case 188:
                str = "ASTERISM_CLIENT_CONSENT_CHANGE";
                break;
            case 189:
                str = "GCP_MARKETPLACE_LIFECYCLE_EVENT_SHARING";
                break;
            case 190:
                str = "CLOUD_AGREEMENT_EVENT";
                break;
            case 191:
                str = "FITNESS_WEAR_CONTINUOUS_HEART_RATE_MONITORING_CONSENT";
                break;
            case 192:
                str = "PLAY_CONSOLE_ADHOC_SHARING_UPLOAD_TOS_ACCEPTED";
                break;
            case 193:
                str = "GOOGLE_ONE_MMS_BACKUP_SETTING_CHANGE";
                break;
            case 194:
                str = "ACTIVITY_CONTROLS_SETTING_CHANGE";
                break;
            case 195:
                str = "PHOTOS_G1_UPGRADE_CONSENT";
                break;
            case 196:
                str = "GOOGLE_JACQUARD_LOCATION_ACCESS_CONSENT_CHANGE";
                break;
            case 197:
                str = "GOOGLE_JACQUARD_MUSIC_TRACK_CONSENT_CHANGE";
                break;
            case 198:
                str = "GOOGLE_JACQUARD_NOTIFICATIONS_CONSENT_CHANGE";
                break;
            case 199:
                str = "ADH_CONSENT_CHANGE";
                break;
            case 200:
                str = "GOOGLE_JACQUARD_EMAIL_UPDATES_CONSENT_CHANGE";
                break;
            case 201:
                str = "GOOGLE_ASSISTANT_FACE_MATCH_CONSENT";
                break;
            case 202:
                str = "YOUTUBE_TOS_ACCEPTANCE";
                break;
            case 203:
                str = "FITNESS_APPLE_HEALTHKIT_LOCATION_CONSENT";
                break;
            case 204:
                str = "CROWDSOURCE_GAZELLE_CONSENT";
                break;
            case 205:
                str = "PAISA_MICROAPPS_PRIMER_ACCEPTANCE";
                break;
            case 206:
                str = "CROWDSOURCE_LEADERBOARDS_CONSENT";
                break;
            case 207:
                str = "WHITE_PAGES_SERVICE_BROAD_USE_CONSENT";
                break;
            case 208:
                str = "WHITE_PAGES_SERVICE_REACHABILITY_OR_DISCOVERABILITY_CONSENT";
                break;
            case 209:
                str = "WHITE_PAGES_SERVICE_VERIFICATION_CONSENT";
                break;
            case 210:
                str = "FITNESS_ACTIVITY_RECOGNITION_PERMISSION_CONSENT";
                break;
            case 211:
                str = "FITNESS_LOCATION_BACKGROUND_PERMISSION_CONSENT";
                break;
            case 212:
                str = "FITNESS_WEAR_BODY_SENSOR_PERMISSION_CONSENT";
                break;
            case 213:
                str = "FAMILYLINK_JOIN_FAMILY_AND_ENABLE_SUPERVISION";
                break;
            case 214:
                str = "PAISA_MICROAPPS_PERMISSION_CHANGE";
                break;
            case 215:
                str = "CONTACTS_SYNC_BACKUP_SYNC_SETTING_CHANGE";
                break;
            case 216:
                str = "PAISA_DONATION_MICROAPP_TERMS_OF_SERVICE_ACCEPTANCE";
                break;
            case 217:
                str = "FLOURISH_FLU_VACCINATION_PROMPTING_STUDY_CONSENT_CHANGE";
                break;
            case 218:
                str = "CRUISER_SPONSOR_TERMS_OF_SERVICE_CONSENT_FLOW_COMPLETED";
                break;
            case 219:
                str = "COLABORATORY_PROPAGATE_DRIVE_CREDS_CONSENT_CHANGE";
                break;
            case 220:
                str = "CROWDSOURCE_MOBILE_RAID_CONSENT";
                break;
            case 221:
                str = "GOOGLE_HOME_MIGRATION_FLOW_CONSENT_CHANGE";
                break;
            case 222:
                str = "GOOGLE_HOME_UNLINK_ACCOUNT_FROM_DEVICE";
                break;
            case 223:
                str = "UNICORN_EMAIL_OPT_IN_CHANGED";
                break;
            case 224:
                str = "PRESTO_LEGAL_ARBITRATION_CONSENT";
                break;
            case 225:
                str = "GOOGLE_HOME_DEVICE_ARBITRATION_CONSENT_CHANGE";
                break;
            case 226:
                str = "DASHER_TO_CONSUMER_CONVERSION_ACCEPTED";
                break;
            case 227:
                str = "YOUTUBE_ACCOUNT_LINK_GAL_STATE_CHANGE";
                break;
            case 228:
                str = "COLABORATORY_SUBSCRIPTION_TOS_CONSENT_ACCEPTED";
                break;
            // The numbers 229 through 232 have no cases. All four consecutive values print null
            // from the default branch.
            case 233:
                str = "GOOGLE_HOME_SOUND_SENSING_IMPRESSION";
                break;
            case 234:
                str = "GOOGLE_HOME_SOUND_SENSING_TOGGLED";
                break;
            case 235:
                str = "GOOGLE_HOME_FAMILIAR_FACE_DETECTION_TOGGLED";
                break;
            case 236:
                str = "GOOGLE_HOME_E911_TOGGLED";
                break;
            case 237:
                str = "GOOGLE_MAPS_AUTOMOTIVE_NAV_SESSION_LOGGING_CONSENT_CHANGED";
                break;
            case 238:
                str = "GOOGLE_MAPS_AUTOMOTIVE_OFFLINE_MAPS_DOWNLOAD_CONSENT_CHANGED";
                break;
            case 239:
                str = "GOOGLE_MAPS_AUTOMOTIVE_PRIVACY_CENTER_SHOWN";
                break;
            case 240:
                str = "UNICORN_ACCOUNT_CREATION_PRE_SIGNIN_DNP_RENDER";
                break;
            case 241:
                str = "YOUTUBE_MUSIC_TOS_ACCEPTANCE";
                break;
            case 242:
                str = "CROWDSOURCE_SMART_CAMERA_OPENSOURCE_CONSENT";
                break;
            case 243:
                str = "GOOGLE_HOME_NEST_AWARE_TOS_ACCEPTED";
                break;
            case 244:
                str = "GOOGLE_HOME_NEST_AWARE_TOS_IMPRESSION";
                break;
            case 245:
                str = "PAISA_USER_NPCI_CONSENT_DISCLOSURE";
                break;
            case 246:
                str = "PAISA_USER_PROMOTIONS_CONSENT_DISCLOSURE";
                break;
            case 247:
                str = "FAMILYLINK_SUPERVISION_PARENTAL_CONSENT_CC";
                break;
            case 248:
                str = "FAMILYLINK_SUPERVISION_PARENTAL_CONSENT_RAPT";
                break;
            case 249:
                str = "PAISA_MONEY_TAB_FLUTTER_PERMISSION_CHANGE";
                break;
            case 250:
                str = "PLAY_CONSOLE_USER_CONSOLE_TOS_ACCEPTED";
                break;
            case 251:
                str = "GOOGLE_CHROMEBOOK_EMAIL_NOTIFICATIONS_CONSENT_CHANGE";
                break;
            case 252:
                str = "PAISA_USER_MERCHANT_CREDIT_BOOK_CONSENT_DISCLOSURE";
                break;
            case 253:
                str = "VISTAAR_TOS_AGREEMENT_CONSENT";
                break;
            case 254:
                str = "GBOARD_DONATE_VOICE_CONSENT_CHANGE";
                break;
            case 255:
                str = "GCP_MARKETPLACE_SOLUTION_TRIAL";
                break;
            case 256:
                str = "GOOGLE_ACCOUNT_PHONE_CONSTELLATION_CONSENT";
                break;
            case 257:
                str = "SDM_PARTNER_CONSENT_CHANGE";
                break;
            case 258:
                str = "GOOGLE_ACCOUNT_PHONE_BROAD_USE_CONSENT";
                break;
            case 259:
                str = "FLOURISH_TYPING_STUDY_CONSENT_CHANGE";
                break;
            case 260:
                str = "GOOGLE_HOME_FACEBOOK_TOGGLED";
                break;
            case 261:
                str = "GOOGLE_HOME_ANDROID_TV_GOOGLE_SERVICES";
                break;
            case 262:
                str = "GOOGLE_HOME_ANDROID_TV_TOS";
                break;
            case 263:
                str = "GOOGLE_MAPS_AUTOMOTIVE_PRIVACY_CENTER_COMPLETED";
                break;
            case 264:
                str = "VIDEO_VERIFICATION_CONSENT_CHANGE";
                break;
            case 265:
                str = "LOOKOUT_ACCOUNT_SELECTED";
                break;
            case 266:
                str = "IDENTITY_VERIFICATION_ID_COLLECTION";
                break;
            case 267:
                str = "GOOGLE_ASSISTANT_LOCATION_TRACKING_CONSENT";
                break;
            case 268:
                str = "GOOGLE_HOME_HOME_AWAY_PHONE_LOCATION_CONSENT";
                break;
            case 269:
                str = "UNICORN_DUMBLEDORE_OPT_IN";
                break;
            case 270:
                str = "UNICORN_DUMBLEDORE_PARENTAL_CONTROLS";
                break;
            case 271:
                str = "PHOTOS_FAVORITE_SYNC_CHANGE";
                break;
            case 272:
                str = "CLOUD_CONSOLE_CLOUD_DOMAINS_PUBLIC_DATA_CONSENT";
                break;
            case 273:
                str = "GOOGLE_MAPS_AUTOMOTIVE_SENSOR_DATA_SHARING_CONSENT_CHANGED";
                break;
            case 274:
                str = "GOOGLE_ASSISTANT_DATA_SHARING_CONSENT";
                break;
            case 275:
                str = "UNICORN_SIGN_IN_PARENT_APPROVED";
                break;
            case 276:
                str = "FITNESS_ASSISTANT_RESPIRATORY_DATA_ACCESS_CONSENT";
                break;
            case 277:
                str = "FITNESS_ASSISTANT_SLEEP_DATA_ACCESS_CONSENT";
                break;
            case 278:
                str = "FITNESS_HIGH_ACCURACY_LOCATION_CONSENT";
                break;
            case 279:
                str = "FITNESS_NEST_DISTURBANCE_TRACKING_CONSENT";
                break;
            // The number 280 is skipped between 279 and 281 and prints null through the default
            // branch.
            case 281:
                str = "FITNESS_SLEEP_COACHING_CONSENT";
                break;
            case 282:
                str = "TRAVEL_REENGAGEMENT_TRAVEL_RESTRICTIONS_TRACKING_CHANGED";
                break;
            case 283:
                str = "TRAVEL_REENGAGEMENT_TRAVEL_RESTRICTIONS_TRACKING_UPDATED";
                break;
            case 284:
                str = "TRAVEL_REENGAGEMENT_TRAVEL_RESTRICTIONS_EMAILS_CONSENT_CHANGED";
                break;
            case 285:
                str = "CHROME_ACCOUNT_PASSWORDS_FLOW_COMPLETED";
                break;
            case 286:
                str = "VIDEO_VERIFICATION_MYACCOUNT_CONSENT_CHANGE";
                break;
            case 287:
                str = "GOOGLE_HOME_NEST_AWARE_FREE_TRIAL_OFFER_TOS_ACCEPTED";
                break;
            case 288:
                str = "PAISA_USER_ROAD_TRIP_CONSENT_DISCLOSURE";
                break;
            case 289:
                str = "GOOGLE_PAY_BUSINESS_CONSOLE_INDIA_TOS_ACCEPTANCE";
                break;
            case 290:
                str = "GOOGLE_PAY_BUSINESS_CONSOLE_NON_INDIA_TOS_ACCEPTANCE";
                break;
            case 291:
                str = "GOOGLE_PAY_INSTANTBUY_TOS_ACCEPTANCE";
                break;
            case 292:
                str = "FLOURISH_RESPIRATORY_STUDY_CONSENT_CHANGE";
                break;
            case 293:
                str = "FITNESS_NEST_SLEEP_TRACKING_CONSENT";
                break;
            case 294:
                str = "ANDROID_TV_SETTINGS_GOOGLE_LOCATION_SHARING_ACCEPTED";
                break;
            case 295:
                str = "A4W_PRODUCTIVITY_ACCOUNT_CHANGE";
                break;
            case 296:
                str = "CHROME_CLOUDCAST_MARKETING_PROMO_TERMS_CONSENT";
                break;
            case 297:
                str = "ACCOUNT_LINKING_CONSENT_SHARE_3P_DATA_WITH_GOOGLE";
                break;
            case 298:
                str = "ACCOUNT_LINKING_CONSENT_SHARE_DATA_BETWEEN_GOOGLE_AND_3P";
                break;
            case 299:
                str = "ACCOUNT_LINKING_CONSENT_SHARE_GOOGLE_DATA_WITH_3P";
                break;
            case 300:
                str = "OPA_HEALTH_AND_FITNESS_LINK_FITBIT_CONSENT_CHANGE";
                break;
            case 301:
                str = "PAISA_US_OOBE_FLUTTER_CONSENT_ACCEPTANCE";
                break;
            case 302:
                str = "PAISA_SETTINGS_PC1_PERMISSION_CHANGE";
                break;
            case 303:
                str = "PAISA_USER_LOHEI_CONSENT_DISCLOSURE";
                break;
            case 304:
                str = "GOOGLE_ASSISTANT_HELP_IMPROVE_ASSISTANT_CONSENT";
                break;
            case 305:
                str = "GOOGLE_ASSISTANT_HOTWORD_CONSENT";
                break;
            case 306:
                str = "ACCOUNT_LINKING_CONSENT_SEND_PARENT_NOTIFICATION";
                break;
            case 307:
                str = "ULP_UPGRADE_CONSENT_PAGE_RENDER";
                break;
            case 308:
                str = "ULP_UPGRADE_PARENT_PASSWORD_CONSENT";
                break;
            case 309:
                str = "ULP_UPGRADE_TO_UNICORN";
                break;
            case 310:
                str = "FAMILYLINK_SUPERVISION_PARENTAL_CONSENT_SMS";
                break;
            case 311:
                str = "PAISA_SETTINGS_D13Y_CONSENT_CHANGE";
                break;
            case 312:
                str = "GOOGLE_PAY_VOUCHER_CAMPAIGNS_TOS_ACCEPTANCE";
                break;
            case 313:
                str = "GOOGLE_HOME_MOTION_SENSE_QUICK_GESTURES_CONSENT_CHANGE";
                break;
            case 314:
                str = "SELFIE_DATA_COLLECTION_CONSENT_CHANGE";
                break;
            case 315:
                str = "PHOTOS_SHARED_LIBRARY_WITHDRAWAL_NOT_ELIGIBLE_FOR_CLUSTER_FILTERS";
                break;
            case 316:
                str = "CROWDSOURCE_CHART_UNDERSTANDING_READABILITY_OPENSOURCE_CONSENT";
                break;
            case 317:
                str = "CROWDSOURCE_CHART_UNDERSTANDING_TRUSTWORTHINESS_OPENSOURCE_CONSENT";
                break;
            // The number 318 has no case between 317 and 319, so it also ends in the default
            // branch.
            case 319:
                str = "WAZE_CARPOOL_THIRD_PARTY_CONSENT_CHANGE";
                break;
            case 320:
                str = "FITNESS_ASSISTANT_ACTIVITY_DATA_ACCESS_CONSENT";
                break;
            case 321:
                str = "MADDEN_PICKUP_ETA_SHARING_CONSENTED";
                break;
            case 322:
                str = "GOOGLE_PAY_BUSINESS_CONSOLE_VALUABLES_TOS_ACCEPTANCE";
                break;
            case 323:
                str = "GOOGLE_PAY_VALUABLE_STORING_HEALTH_CARD_ACCEPTANCE";
                break;
            case 324:
                str = "PLAY_GAMES_SERVICES_CONSENT_IMPRESSION";
                break;
            case 325:
                str = "WEAR_COMPANION_TERMS_OF_SERVICE_ACCEPTANCE";
                break;
            case 326:
                str = "WORKSPACE_CHILD_COMPLIANCE_DEFAULT_AGE_CLASS_CHANGE";
                break;
            case 327:
                str = "MADDEN_PICKUP_ETA_SHARING_CONSENT_CHANGE";
                break;
            case 328:
                str = "NEST_GREEN_ENERGY_RHR_TOS_ACCEPTED";
                break;
            case 329:
                str = "NEST_GREEN_ENERGY_TOS_ACCEPTED";
                break;
            case 330:
                str = "PHOTOS_SHARED_LIBRARY_WITHDRAWAL_USER_SHARING_CANCELLED";
                break;
            case 331:
                str = "CROWDSOURCE_AUDIO_DONATION_CONSENT";
                break;
            case 332:
                str = "CROWDSOURCE_AUDIO_DONATION_OPENSOURCE_CONSENT";
                break;
            case 333:
                str = "GOOGLE_WIFI_FLEET_MANAGEMENT_CONSENT_CHANGE";
                break;
            case 334:
                str = "FITNESS_MOBILE_VITALS_HEART_RATE_DATA_STORE_CONSENT";
                break;
            case 335:
                str = "FITNESS_MOBILE_VITALS_RESPIRATORY_RATE_DATA_STORE_CONSENT";
                break;
            case 336:
                str = "FITNESS_ASSISTANT_HEART_RATE_DATA_ACCESS_CONSENT";
                break;
            case 337:
                str = "GOOGLE_PAY_PC1_CONSENT_ACCEPTANCE";
                break;
            // 338 is the highest handled number. Any value from 339 upward goes to the default
            // branch.
            case 338:
                str = "GOOGLE_ACCOUNT_ENHANCED_SAFE_BROWSING_CONSENT";
                break;
            // Assigns the four-letter string null rather than a null reference, so the message
            // still reads 'Failed to log audit record for event null'. This covers every unmatched
            // number, including negative ones.
            default:
                str = "null";
                break;
        }
        // Appends the chosen label straight after the fixed prefix, which already ends in the
        // separating space.
        sb.append(str);
        UiContext uiContext = auditRecord.uiContext_;
        // The context suffix is added only when the lowest bit of bitField0_ is set, on the UI
        // context or on its DEFAULT_INSTANCE when uiContext_ is null. With the bit clear, the
        // message ends at the event label.
        if (((uiContext == null ? UiContext.DEFAULT_INSTANCE : uiContext).bitField0_ & 1) != 0) {
            sb.append(" context ");
            // Repeats the null fallback so that contextId_ is read from DEFAULT_INSTANCE when
            // uiContext_ is null.
            UiContext uiContextForId = auditRecord.uiContext_;
            if (uiContextForId == null) {
                uiContextForId = UiContext.DEFAULT_INSTANCE;
            }
            // ContextId.forNumber gives an int here. A result of 0 is replaced by 1, and the value
            // appended is that number minus one.
            int contextId = ContextId.forNumber(uiContextForId.contextId_);
            // Starting at 1 means a forNumber result of 0 prints as 0 after the subtraction, never
            // as -1.
            int contextNumber = 1;
            if (contextId != 0) {
                contextNumber = contextId;
            }
            // Worked numbers: a forNumber result of 0 or 1 appends 0, and a result of 5 appends 4.
            // The printed context is always one less than contextNumber.
            sb.append(contextNumber - 1);
        }
        // Logs at warning level under the tag GmsAuditClient, with the exception attached. Nothing
        // is rethrown, so apart from the counter the failure ends here.
        LogUtil.logW("GmsAuditClient", exc, sb.toString());
    }
}
