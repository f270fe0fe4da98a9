package com.android.clockwork.gestures;

public final class R {
    /**
     * Integer resource IDs, assigned by the resource compiler when the app is built.
     */
    public static final class integer {
        /**
         * This holds a resource ID, not the sampling rate itself. Read the actual value with
         * Resources.getInteger, and never use the ID as a rate.
         */
        public static final int wrist_gestures_sampling_rate = 2131493063;
    }

    /**
     * IDs for files under res/raw, assigned by the resource compiler at build time. Adding, removing
     * or renaming any resource can renumber them. Never persist an ID or compare it across builds;
     * store the resource name if a choice must survive an update.
     */
    public static final class raw {
        /**
         * These are compile-time constants, so the compiler inlines them into calling code. Code
         * compiled against an older R keeps the old numbers until it is rebuilt.
         */
        public static final int features_name = 2131951630;
        /**
         * The gesture_hmms_ fields share one prefix and differ only in the gesture suffix, with none
         * among them. Code that builds these names at runtime, for example with
         * Resources.getIdentifier, depends on these exact file names.
         */
        public static final int gesture_hmms_back_flip = 2131951632;
        public static final int gesture_hmms_down_flip = 2131951633;
        public static final int gesture_hmms_forward_move = 2131951634;
        public static final int gesture_hmms_in_flip = 2131951635;
        public static final int gesture_hmms_none = 2131951636;
        public static final int gesture_hmms_out_flip = 2131951637;
        public static final int gesture_hmms_shake = 2131951638;
        public static final int gesture_hmms_up_flip = 2131951639;
        /**
         * The logistic_ fields form families keyed by the word after the prefix. The trailing 25hz,
         * 50hz or 100hz is part of the file name only. Nothing here ties an entry to the value of
         * wrist_gestures_sampling_rate; any such pairing has to be kept in step by the code that picks
         * a resource.
         */
        public static final int logistic_down_20150515_100hz = 2131951641;
        public static final int logistic_down_20150526a_100hz = 2131951642;
        public static final int logistic_down_20150630aa_100hz = 2131951643;
        public static final int logistic_down_20150709aa_100hz = 2131951644;
        public static final int logistic_down_20150710b_100hz = 2131951645;
        public static final int logistic_down_20150710d_100hz = 2131951646;
        public static final int logistic_down_20150714i_25hz = 2131951647;
        public static final int logistic_down_20150714j_50hz = 2131951648;
        public static final int logistic_down_20150805a_100hz = 2131951649;
        public static final int logistic_down_20150805a_25hz = 2131951650;
        public static final int logistic_down_20150805a_50hz = 2131951651;
        public static final int logistic_down_20151014f_100hz = 2131951652;
        public static final int logistic_down_20151014f_25hz = 2131951653;
        public static final int logistic_down_20151014f_50hz = 2131951654;
        public static final int logistic_down_20151112a_100hz = 2131951655;
        public static final int logistic_down_20151112a_25hz = 2131951656;
        public static final int logistic_down_20151112a_50hz = 2131951657;
        public static final int logistic_in_20150630aa_100hz = 2131951658;
        public static final int logistic_in_20150709aa_100hz = 2131951659;
        public static final int logistic_in_20150710b_100hz = 2131951660;
        public static final int logistic_in_20150710d_100hz = 2131951661;
        public static final int logistic_in_20150714i_25hz = 2131951662;
        public static final int logistic_in_20150714j_50hz = 2131951663;
        public static final int logistic_in_20150805a_100hz = 2131951664;
        public static final int logistic_in_20150805a_25hz = 2131951665;
        public static final int logistic_in_20150805a_50hz = 2131951666;
        public static final int logistic_in_20151014f_100hz = 2131951667;
        public static final int logistic_in_20151014f_25hz = 2131951668;
        public static final int logistic_in_20151014f_50hz = 2131951669;
        public static final int logistic_in_20151112a_100hz = 2131951670;
        public static final int logistic_in_20151112a_25hz = 2131951671;
        public static final int logistic_in_20151112a_50hz = 2131951672;
        /**
         * The flip entries follow the same naming scheme, but some of them carry no rate suffix at
         * all. Code that appends a rate to a base name will not find those.
         */
        public static final int logistic_in_flip_20141015 = 2131951673;
        public static final int logistic_in_flip_20141107b = 2131951674;
        public static final int logistic_in_flip_20141216 = 2131951675;
        public static final int logistic_in_flip_20150125a = 2131951676;
        public static final int logistic_in_flip_20150125b_100hz = 2131951677;
        public static final int logistic_in_flip_20150204_25hz = 2131951678;
        public static final int logistic_in_flip_20150209f_50hz = 2131951679;
        public static final int logistic_in_flip_20150515_100hz = 2131951680;
        public static final int logistic_in_flip_20150526a_100hz = 2131951681;
        public static final int logistic_none_20150515_100hz = 2131951682;
        public static final int logistic_none_20150526a_100hz = 2131951683;
        public static final int logistic_none_20150630aa_100hz = 2131951684;
        public static final int logistic_none_20150709aa_100hz = 2131951685;
        public static final int logistic_none_20150710b_100hz = 2131951686;
        public static final int logistic_none_20150710d_100hz = 2131951687;
        public static final int logistic_none_20150714i_25hz = 2131951688;
        public static final int logistic_none_20150714j_50hz = 2131951689;
        public static final int logistic_none_20150805a_100hz = 2131951690;
        public static final int logistic_none_20150805a_25hz = 2131951691;
        public static final int logistic_none_20150805a_50hz = 2131951692;
        public static final int logistic_none_20151014f_100hz = 2131951693;
        public static final int logistic_none_20151014f_25hz = 2131951694;
        public static final int logistic_none_20151014f_50hz = 2131951695;
        public static final int logistic_none_20151112a_100hz = 2131951696;
        public static final int logistic_none_20151112a_25hz = 2131951697;
        public static final int logistic_none_20151112a_50hz = 2131951698;
        public static final int logistic_none_flip_20141015 = 2131951699;
        public static final int logistic_none_flip_20141107b = 2131951700;
        public static final int logistic_none_flip_20141216 = 2131951701;
        public static final int logistic_none_flip_20150125a = 2131951702;
        public static final int logistic_none_flip_20150125b_100hz = 2131951703;
        public static final int logistic_none_flip_20150204_25hz = 2131951704;
        public static final int logistic_none_flip_20150209f_50hz = 2131951705;
        public static final int logistic_out_20150630aa_100hz = 2131951706;
        public static final int logistic_out_20150709aa_100hz = 2131951707;
        public static final int logistic_out_20150710b_100hz = 2131951708;
        public static final int logistic_out_20150710d_100hz = 2131951709;
        public static final int logistic_out_20150714i_25hz = 2131951710;
        public static final int logistic_out_20150714j_50hz = 2131951711;
        public static final int logistic_out_20150805a_100hz = 2131951712;
        public static final int logistic_out_20150805a_25hz = 2131951713;
        public static final int logistic_out_20150805a_50hz = 2131951714;
        public static final int logistic_out_20151014f_100hz = 2131951715;
        public static final int logistic_out_20151014f_25hz = 2131951716;
        public static final int logistic_out_20151014f_50hz = 2131951717;
        public static final int logistic_out_20151112a_100hz = 2131951718;
        public static final int logistic_out_20151112a_25hz = 2131951719;
        public static final int logistic_out_20151112a_50hz = 2131951720;
        public static final int logistic_out_flip_20141015 = 2131951721;
        public static final int logistic_out_flip_20141107b = 2131951722;
        public static final int logistic_out_flip_20141216 = 2131951723;
        public static final int logistic_out_flip_20150125a = 2131951724;
        public static final int logistic_out_flip_20150125b_100hz = 2131951725;
        public static final int logistic_out_flip_20150204_25hz = 2131951726;
        public static final int logistic_out_flip_20150209f_50hz = 2131951727;
        public static final int logistic_out_flip_20150515_100hz = 2131951728;
        public static final int logistic_out_flip_20150526a_100hz = 2131951729;
        public static final int logistic_shake_20150515_100hz = 2131951730;
        public static final int logistic_shake_20150526a_100hz = 2131951731;
        public static final int logistic_shake_20150630aa_100hz = 2131951732;
        public static final int logistic_shake_20150709aa_100hz = 2131951733;
        public static final int logistic_shake_20150710b_100hz = 2131951734;
        public static final int logistic_shake_20150710d_100hz = 2131951735;
        public static final int logistic_shake_20150714i_25hz = 2131951736;
        public static final int logistic_shake_20150714j_50hz = 2131951737;
        public static final int logistic_shake_20150805a_100hz = 2131951738;
        public static final int logistic_shake_20150805a_25hz = 2131951739;
        public static final int logistic_shake_20150805a_50hz = 2131951740;
        public static final int logistic_shake_20151014f_100hz = 2131951741;
        public static final int logistic_shake_20151014f_25hz = 2131951742;
        public static final int logistic_shake_20151014f_50hz = 2131951743;
        public static final int logistic_shake_20151112a_100hz = 2131951744;
        public static final int logistic_shake_20151112a_25hz = 2131951745;
        public static final int logistic_shake_20151112a_50hz = 2131951746;
        public static final int logistic_up_20150515_100hz = 2131951747;
        public static final int logistic_up_20150526a_100hz = 2131951748;
        public static final int logistic_up_20150630aa_100hz = 2131951749;
        public static final int logistic_up_20150709aa_100hz = 2131951750;
        public static final int logistic_up_20150710b_100hz = 2131951751;
        public static final int logistic_up_20150710d_100hz = 2131951752;
        public static final int logistic_up_20150714i_25hz = 2131951753;
        public static final int logistic_up_20150714j_50hz = 2131951754;
        public static final int logistic_up_20150805a_100hz = 2131951755;
        public static final int logistic_up_20150805a_25hz = 2131951756;
        public static final int logistic_up_20150805a_50hz = 2131951757;
        public static final int logistic_up_20151014f_100hz = 2131951758;
        public static final int logistic_up_20151014f_25hz = 2131951759;
        public static final int logistic_up_20151014f_50hz = 2131951760;
        public static final int logistic_up_20151112a_100hz = 2131951761;
        public static final int logistic_up_20151112a_25hz = 2131951762;
        public static final int logistic_up_20151112a_50hz = 2131951763;
        /**
         * Each field opens as a raw byte stream through Resources.openRawResource. The ID says nothing
         * about the file's format, so the reader must match whatever layout the file actually has.
         */
        public static final int rbfsvm_20150105 = 2131951766;
        public static final int rbfsvm_20150114 = 2131951767;
        public static final int rbfsvm_20150202_100hz = 2131951768;
        public static final int rbfsvm_20150204_25hz = 2131951769;
        public static final int rbfsvm_20150209f_50hz = 2131951770;
        /**
         * This has no variant suffix, so it is the only resource under this name. Replacing the file
         * keeps the same ID only as long as the name and the surrounding resource set stay unchanged.
         */
        public static final int tilt_gmm = 2131951773;
    }
}
