/*
 * Builds an activity-level dependency graph on top of an AppComponent. The three-argument
 * constructor stores the parent component and host Activity. It then creates many
 * SwitchingProviders, each keyed by a numeric id, and wraps a number of them in DoubleCheck or
 * SingleCheck so their first result is reused for this component's lifetime. A few bindings come
 * from plain lambdas: one date formatter shared by the event views, and one contact repository.
 * Factory methods build helper objects from these providers and the app component's providers,
 * mostly passing provider references so nothing resolves until a consumer asks. Static getters
 * expose single providers by field, and fragmentComponentBuilder hands out builders whose
 * components are made from the app component.
 */
package unnamed;

import com.google.common.base.Strings;

import dagger.Lazy;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.google.common.base.Optional;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import androidx.wear.ambient.MultiTargetHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

/**
 * FragmentComponentBuilderEntryPoint is the interface that requires fragmentComponentBuilder(),
 * which is implemented at the end of this class.
 */
public final class AmbientComponent implements dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
	private AmbientComponent self;
	/**
	 * Parent graph for application-level bindings. The static factory helpers and the fragment
	 * builder read this field; the constructor's lambdas read its parameter of the same name
	 * instead. It stays null after the no-argument constructor.
	 */
	public AppComponent appComponent;
	public AmbientDelegateProvider activityModule;
	/**
	 * Host activity as passed to the constructor. getActivityInfo wraps it and the static
	 * getActivity returns it. The constructor's lambdas capture the parameter, not this field, so
	 * reassigning the field later does not change what they build with.
	 */
	public Activity activity;
	// The sysui calendar hosts' views and their shared formatter (CalendarActivityInjector).
	public Provider agendaFormatterProvider;
	/**
	 * Unscoped: every get() builds a new EventDetailView, but each one receives the formatter
	 * memoized in agendaFormatterProvider.
	 */
	public Provider eventDetailViewProvider;
	public Provider eventListViewProvider;
	// The sysui contacts host's contact lookups, run on the background executor (ContactsActivityInjector).
	public Provider contactRepositoryProvider;
	/**
	 * Read by createActivityHelper, which casts its value to Activity, and also returned by
	 * getProvider2.
	 */
	public Provider provider2;
	private Provider provider1;
	private Provider provider3;
	private Provider provider4;
	private Provider provider5;
	private Provider provider6;
	private Provider provider8;
	private Provider provider7;
	private Provider provider9;
	private Provider provider10;
	private Provider provider11;
	private Provider provider12;
	private Provider provider13;
	/**
	 * SingleCheck wrapper for id 16, whose value getActivityHost casts to AmbientSupportActivity.
	 * Under SingleCheck, concurrent first calls may each run the underlying provider before one
	 * result is kept.
	 */
	public Provider cachedProvider16;
	private Provider cachedProvider15;
	private Provider cachedProvider17;
	private Provider provider18;
	private Provider provider20;
	private Provider provider22;
	private Provider provider23;
	private Provider provider25;
	private Provider provider26;
	private Provider provider27;
	private Provider provider28;
	public Provider cachedProvider29;
	private Provider provider24;
	private Provider provider30;
	private Provider provider31;
	private Provider provider21;
	/**
	 * Id 32 is held twice: raw here, and memoized in cachedProvider32. Only the memoized form has
	 * a getter, getCachedProvider32, so callers through it share one result.
	 */
	private Provider provider32;
	private Provider cachedProvider32;
	private Provider provider33;
	private Provider provider34;
	private Provider provider19;
	private Provider provider35;
	private Provider provider14;
	private Provider provider37;
	public Provider cachedProvider37;
	private Provider provider36;
	private Provider provider38;
	private Provider provider39;
	private Provider provider40;
	private Provider provider41;
	private Provider provider42;
	private Provider provider43;
	public Provider provider46;
	public Provider provider47;
	private Provider provider49;
	public Provider provider48;
	private Provider provider45;
	private Provider provider44;
	private Provider provider50;
	private Provider provider51;
	private Provider provider53;
	private Provider cachedProvider54;
	private Provider provider55;
	private Provider provider56;
	private Provider provider58;
	private Provider cachedProvider58;
	private Provider cachedProvider57;
	private Provider provider59;
	private Provider provider61;
	private Provider provider62;
	private Provider provider60;
	private Provider provider64;
	private Provider provider65;
	private Provider provider63;
	private Provider provider52;
	private Provider provider66;
	private Provider cachedProvider69;
	private Provider provider71;
	private Provider provider70;
	/**
	 * One of the three providers of this component that createPowerSaveController passes to
	 * ImageResourceLoader, together with provider72 and provider70.
	 */
	private Provider provider68;
	private Provider provider72;
	private Provider provider67;
	private Provider provider73;
	private Provider provider74;
	private Provider provider75;
	private Provider provider76;
	private Provider provider77;
	private Provider provider79;
	private Provider provider80;
	private Provider provider78;
	private Provider cachedProvider82;
	private Provider provider81;
	private Provider provider85;
	private Provider cachedProvider85;
	private Provider cachedProvider87;
	private Provider cachedProvider90;
	private Provider cachedProvider91;
	private Provider cachedProvider89;
	private Provider cachedProvider88;
	private Provider cachedProvider92;
	private Provider cachedProvider86;
	private Provider provider84;
	private Provider cachedProvider84;
	private Provider provider83;
	private Provider cachedProvider83;
	private Provider provider93;
	private Provider provider94;
	private Provider provider95;
	private Provider provider96;
	private Provider provider97;
	private Provider provider98;
	private Provider provider99;
	private Provider provider100;
	public Provider provider102;
	private Provider provider101;
	private Provider provider103;
	public Provider cachedProvider105;
	private Provider provider104;
	public Provider provider107;
	private Provider provider106;
	private Provider provider108;
	private Provider provider109;
	/**
	 * createActivityHelper wraps this in a fresh DoubleCheck.lazy on each call, so each controller
	 * defers and memoizes id 111 on its own.
	 */
	private Provider provider111;
	private Provider provider110;
	private Provider provider112;
	public Provider provider114;
	private Provider provider113;
	private Provider provider115;
	private Provider provider116;
	private Provider provider117;
	public Provider cachedProvider119;
	public Provider cachedProvider122;
	public Provider provider121;
	public Provider provider123;
	public Provider cachedProvider120;
	public Provider provider124;
	public Provider cachedProvider125;
	private Provider provider118;
	private Provider provider127;
	public Provider cachedProvider127;
	public Provider cachedProvider129;
	public Provider provider130;
	public Provider cachedProvider132;
	public Provider cachedProvider131;
	public Provider cachedProvider133;
	public Provider provider134;
	public Provider cachedProvider135;
	public Provider provider128;
	private Provider provider126;
	private Provider provider136;
	public Provider provider138;
	public Provider cachedProvider140;
	public Provider provider141;
	public Provider cachedProvider142;
	public Provider provider143;
	public Provider provider145;
	public Provider provider144;
	public Provider provider147;
	private Provider provider146;
	public Provider cachedProvider146;
	public Provider provider148;
	public Provider provider139;
	public Provider provider149;
	private Provider provider137;
	private Provider provider150;
	private Provider provider151;
	public Provider provider0;
	/**
	 * SingleCheck wrapper for id 152. getLiveDataHolder hands this same object to every
	 * TileWrapper it creates.
	 */
	public Provider cachedProvider152;
	private Provider provider153;
	public Provider cachedProvider153;
	public Provider provider155;
	public Provider cachedProvider154;
	public Provider cachedProvider156;
	private Provider provider157;
	public Provider cachedProvider157;
	public Provider cachedProvider158;
	private Provider provider159;
	public Provider cachedProvider159;
	private Provider provider160;
	public Provider cachedProvider160;
	private Provider provider161;
	public Provider cachedProvider161;
	public Provider cachedProvider163;
	public Provider cachedProvider164;
	public Provider cachedProvider165;
	public Provider cachedProvider166;
	public Provider cachedProvider167;
	public Provider cachedProvider162;
	public Provider cachedProvider168;
	public Provider cachedProvider170;

	/**
	 * Leaves every field null. getActivityInfo then returns an absent Optional, and any method
	 * that calls get() on a field throws NullPointerException.
	 */
	public AmbientComponent() {}

	/**
	 * Static, so code holding only a component reference can use it. It reads
	 * packageManagerProvider on each call, and the cast throws ClassCastException if that binding
	 * yields something other than a PackageManager.
	 */
	static Shim getPackageManagerHelper(AmbientComponent component) {
		// Builds a new Shim on every call, so callers never share one instance. The two null
		// arguments pick the three-argument constructor, unlike createAmbientDisplayController.
		return new Shim((PackageManager) component.appComponent.packageManagerProvider.get(), (byte[]) null, (byte[]) null);
	}

    /**
     * Each argument is a method reference, so no binding is resolved here. The receiver provider
     * is captured when this method runs, and a null field such as provider68 would throw
     * NullPointerException right away rather than inside ImageResourceLoader.
     */
    static ImageResourceLoader createPowerSaveController(AmbientComponent component) {
        AppComponent appComponent = component.appComponent;
        // Seven forwarding providers: four from the app component and three from this one (ids 68,
        // 72, 70). Since each reference only forwards get(), the order must match
        // ImageResourceLoader's constructor parameters exactly.
        return new ImageResourceLoader(appComponent.imageLoaderServiceProvider::get, appComponent.requestCounterStoreProvider::get, component.provider68::get, appComponent.feedExecutorProvider::get, component.provider72::get, component.provider70::get, appComponent.executorProvider::get);
    }

    /**
     * Makes a new HomeHelper on each call from the application context and the app component's
     * Shim. Whether that Shim is shared across calls is decided by packageHelperProvider, not
     * here.
     */
    static HomeHelper createContextualHelper(AmbientComponent component) {
        return new HomeHelper((Context) component.appComponent.contextProvider.get(), (Shim) component.appComponent.packageHelperProvider.get());
    }

	/**
	 * Absent after the no-argument constructor or when the constructor was given a null activity;
	 * present otherwise.
	 */
	public final Optional getActivityInfo() {
		return Optional.fromNullable(this.activity);
	}

	/**
	 * Resolves the app component's Shim at call time and passes it to
	 * ComponentFactory5.createRegistry. The result comes back as Object, so callers must cast it.
	 */
	public final Object getPackageHelperProvider() {
		return ComponentFactory5.createRegistry((Shim) this.appComponent.packageHelperProvider.get());
	}

	/**
	 * Makes a new TileWrapper on each call, but all of them share cachedProvider152. With
	 * single-threaded use, the id-152 object is therefore built at most once across every wrapper.
	 */
	public final Object getLiveDataHolder() {
		return new TileWrapper(this.cachedProvider152);
	}

	/**
	 * Makes a new controller on each call. Only the activity is resolved here; the other two
	 * dependencies are left for the controller to resolve when it first needs them.
	 */
	public final HomeUpdateNotifController createActivityHelper() {
		// Resolved eagerly, unlike the next two arguments.
		Activity hostActivity = (Activity) this.provider2.get();
		// DoubleCheck.lazy memoizes per Lazy, and a new Lazy is made on every call. Two
		// controllers from two calls therefore each go to updateNotifierProvider once; any sharing
		// beyond that depends on how the app component scopes that binding.
		Provider updateNotifier = DoubleCheck.lazy(this.appComponent.updateNotifierProvider)::get;
		// Same pattern for id 111: the controller gets the value on its first get() and the same
		// object on later get() calls through this reference.
		Provider lazyProvider111 = DoubleCheck.lazy(this.provider111)::get;
		return new HomeUpdateNotifController(hostActivity, updateNotifier, lazyProvider111);
	}

    /**
     * Takes its context from the app component's contextProvider rather than from this component's
     * activity field.
     */
    static Object createContextPackageHelper(AmbientComponent component) {
        Context context = (Context) component.appComponent.contextProvider.get();
        // Builds a new Shim from the application-level context on every call. The return type is
        // Object, so callers must cast.
        return new Shim(context);
    }

	/**
	 * Order matters here. Fields are set first, the lambda bindings come next, and each raw
	 * provider that is wrapped later (for example provider32, then cachedProvider32) must be
	 * assigned before its wrapper line. SingleCheck.provider and DoubleCheck.provider reject a
	 * null delegate with NullPointerException. No binding is resolved during construction:
	 * providers are only created.
	 */
	public AmbientComponent(AppComponent appComponent, AmbientDelegateProvider activityModule, Activity activity) {
		this.self = this;
		this.appComponent = appComponent;
		this.activityModule = activityModule;
		this.activity = activity;
		// DoubleCheck makes one formatter per component. Its arguments, including
		// DateFormat.getTimeFormat(activity), are evaluated on the first get(), so the 12- or
		// 24-hour choice is fixed from that moment and later settings changes are not picked up.
		agendaFormatterProvider = DoubleCheck.provider(() -> ComponentFactory5.createDateFormatter(activity, (ElapsedTimes) appComponent.elapsedTimesProvider.get(), android.text.format.DateFormat.getTimeFormat(activity)));
		// Reads the agendaFormatterProvider field when invoked, so that field must be assigned
		// before any view is requested; the line above does this.
		eventDetailViewProvider = () -> new EventDetailView(activity, (AgendaFormatter) agendaFormatterProvider.get());
		// Shares the same memoized formatter as the detail view, so both kinds of view format
		// times with one instance.
		eventListViewProvider = () -> new EventListView(activity, (AgendaFormatter) agendaFormatterProvider.get());
		// One repository per component, built on the first get(). It uses the application context
		// from the parent and the background executor looked up from Executors.INSTANCE for this
		// activity. The executor lookup also happens only on that first call.
		contactRepositoryProvider = DoubleCheck.provider(() -> new ContactRepository((Context) appComponent.contextProvider.get(),
				com.google.android.clockwork.common.concurrent.Executors.INSTANCE.get(activity).getBackgroundExecutor()));
		// For unwrapped providers, creation order does not matter, because constructing a
		// SwitchingProvider only stores references.
		provider2 = new SwitchingProvider(appComponent, this, 2);
		provider1 = new SwitchingProvider(appComponent, this, 1);
		provider3 = new SwitchingProvider(appComponent, this, 3);
		provider4 = new SwitchingProvider(appComponent, this, 4);
		provider5 = new SwitchingProvider(appComponent, this, 5);
		provider6 = new SwitchingProvider(appComponent, this, 6);
		provider8 = new SwitchingProvider(appComponent, this, 8);
		provider7 = new SwitchingProvider(appComponent, this, 7);
		provider9 = new SwitchingProvider(appComponent, this, 9);
		provider10 = new SwitchingProvider(appComponent, this, 10);
		provider11 = new SwitchingProvider(appComponent, this, 11);
		provider12 = new SwitchingProvider(appComponent, this, 12);
		provider13 = new SwitchingProvider(appComponent, this, 13);
		// Ids are wrapped by either SingleCheck.provider or DoubleCheck.provider. Where only the wrapped object is stored, as
		// for id 16, that field is the only way to reach the id. Keep each id on the wrapper it
		// already uses when editing this list.
		cachedProvider16 = SingleCheck.provider(new SwitchingProvider(appComponent, this, 16));
		// SingleCheck, like id 16: memoized but without locking.
		cachedProvider15 = SingleCheck.provider(new SwitchingProvider(appComponent, this, 15));
		// DoubleCheck locks, so concurrent first calls still run the delegate once. It also throws
		// IllegalStateException if the delegate's get() re-enters and returns a different
		// instance.
		cachedProvider17 = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 17));
		provider18 = new SwitchingProvider(appComponent, this, 18);
		provider20 = new SwitchingProvider(appComponent, this, 20);
		provider22 = new SwitchingProvider(appComponent, this, 22);
		provider23 = new SwitchingProvider(appComponent, this, 23);
		provider25 = new SwitchingProvider(appComponent, this, 25);
		provider26 = new SwitchingProvider(appComponent, this, 26);
		provider27 = new SwitchingProvider(appComponent, this, 27);
		provider28 = new SwitchingProvider(appComponent, this, 28);
		cachedProvider29 = SingleCheck.provider(new SwitchingProvider(appComponent, this, 29));
		provider24 = new SwitchingProvider(appComponent, this, 24);
		provider30 = new SwitchingProvider(appComponent, this, 30);
		provider31 = new SwitchingProvider(appComponent, this, 31);
		provider21 = new SwitchingProvider(appComponent, this, 21);
		provider32 = new SwitchingProvider(appComponent, this, 32);
		// Wraps the raw provider32 field rather than a fresh SwitchingProvider, so id 32 is
		// reachable both memoized here and unmemoized through provider32. A get() on provider32
		// never fills this cache.
		cachedProvider32 = SingleCheck.provider(provider32);
		provider33 = new SwitchingProvider(appComponent, this, 33);
		provider34 = new SwitchingProvider(appComponent, this, 34);
		provider19 = new SwitchingProvider(appComponent, this, 19);
		provider35 = new SwitchingProvider(appComponent, this, 35);
		provider14 = new SwitchingProvider(appComponent, this, 14);
		provider37 = new SwitchingProvider(appComponent, this, 37);
		// Same raw-plus-memoized pairing as id 32, but with DoubleCheck's locking.
		cachedProvider37 = DoubleCheck.provider(provider37);
		provider36 = new SwitchingProvider(appComponent, this, 36);
		provider38 = new SwitchingProvider(appComponent, this, 38);
		provider39 = new SwitchingProvider(appComponent, this, 39);
		provider40 = new SwitchingProvider(appComponent, this, 40);
		provider41 = new SwitchingProvider(appComponent, this, 41);
		provider42 = new SwitchingProvider(appComponent, this, 42);
		provider43 = new SwitchingProvider(appComponent, this, 43);
		provider46 = new SwitchingProvider(appComponent, this, 46);
		provider47 = new SwitchingProvider(appComponent, this, 47);
		provider49 = new SwitchingProvider(appComponent, this, 49);
		provider48 = new SwitchingProvider(appComponent, this, 48);
		provider45 = new SwitchingProvider(appComponent, this, 45);
		provider44 = new SwitchingProvider(appComponent, this, 44);
		provider50 = new SwitchingProvider(appComponent, this, 50);
		provider51 = new SwitchingProvider(appComponent, this, 51);
		provider53 = new SwitchingProvider(appComponent, this, 53);
		cachedProvider54 = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 54));
		provider55 = new SwitchingProvider(appComponent, this, 55);
		provider56 = new SwitchingProvider(appComponent, this, 56);
		provider58 = new SwitchingProvider(appComponent, this, 58);
		cachedProvider58 = SingleCheck.provider(provider58);
		cachedProvider57 = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 57));
		provider59 = new SwitchingProvider(appComponent, this, 59);
		provider61 = new SwitchingProvider(appComponent, this, 61);
		provider62 = new SwitchingProvider(appComponent, this, 62);
		provider60 = new SwitchingProvider(appComponent, this, 60);
		provider64 = new SwitchingProvider(appComponent, this, 64);
		provider65 = new SwitchingProvider(appComponent, this, 65);
		provider63 = new SwitchingProvider(appComponent, this, 63);
		provider52 = new SwitchingProvider(appComponent, this, 52);
		provider66 = new SwitchingProvider(appComponent, this, 66);
		cachedProvider69 = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 69));
		provider71 = new SwitchingProvider(appComponent, this, 71);
		provider70 = new SwitchingProvider(appComponent, this, 70);
		provider68 = new SwitchingProvider(appComponent, this, 68);
		provider72 = new SwitchingProvider(appComponent, this, 72);
		provider67 = new SwitchingProvider(appComponent, this, 67);
		provider73 = new SwitchingProvider(appComponent, this, 73);
		provider74 = new SwitchingProvider(appComponent, this, 74);
		provider75 = new SwitchingProvider(appComponent, this, 75);
		provider76 = new SwitchingProvider(appComponent, this, 76);
		provider77 = new SwitchingProvider(appComponent, this, 77);
		provider79 = new SwitchingProvider(appComponent, this, 79);
		provider80 = new SwitchingProvider(appComponent, this, 80);
		provider78 = new SwitchingProvider(appComponent, this, 78);
		cachedProvider82 = SingleCheck.provider(new SwitchingProvider(appComponent, this, 82));
		provider81 = new SwitchingProvider(appComponent, this, 81);
		provider85 = new SwitchingProvider(appComponent, this, 85);
		// Raw provider85 stays private with no getter. The DoubleCheck wrapper, exposed by
		// getCachedProvider85, is the form other code reaches.
		cachedProvider85 = DoubleCheck.provider(provider85);
		cachedProvider87 = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 87));
		cachedProvider90 = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 90));
		cachedProvider91 = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 91));
		cachedProvider89 = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 89));
		cachedProvider88 = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 88));
		cachedProvider92 = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 92));
		cachedProvider86 = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 86));
		provider84 = new SwitchingProvider(appComponent, this, 84);
		// Pairing for id 84; getCachedProvider84 returns this wrapper, not provider84.
		cachedProvider84 = DoubleCheck.provider(provider84);
		provider83 = new SwitchingProvider(appComponent, this, 83);
		cachedProvider83 = DoubleCheck.provider(provider83);
		provider93 = new SwitchingProvider(appComponent, this, 93);
		provider94 = new SwitchingProvider(appComponent, this, 94);
		provider95 = new SwitchingProvider(appComponent, this, 95);
		provider96 = new SwitchingProvider(appComponent, this, 96);
		provider97 = new SwitchingProvider(appComponent, this, 97);
		provider98 = new SwitchingProvider(appComponent, this, 98);
		provider99 = new SwitchingProvider(appComponent, this, 99);
		provider100 = new SwitchingProvider(appComponent, this, 100);
		provider102 = new SwitchingProvider(appComponent, this, 102);
		provider101 = new SwitchingProvider(appComponent, this, 101);
		provider103 = new SwitchingProvider(appComponent, this, 103);
		cachedProvider105 = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 105));
		provider104 = new SwitchingProvider(appComponent, this, 104);
		provider107 = new SwitchingProvider(appComponent, this, 107);
		provider106 = new SwitchingProvider(appComponent, this, 106);
		provider108 = new SwitchingProvider(appComponent, this, 108);
		provider109 = new SwitchingProvider(appComponent, this, 109);
		provider111 = new SwitchingProvider(appComponent, this, 111);
		provider110 = new SwitchingProvider(appComponent, this, 110);
		provider112 = new SwitchingProvider(appComponent, this, 112);
		provider114 = new SwitchingProvider(appComponent, this, 114);
		provider113 = new SwitchingProvider(appComponent, this, 113);
		provider115 = new SwitchingProvider(appComponent, this, 115);
		provider116 = new SwitchingProvider(appComponent, this, 116);
		provider117 = new SwitchingProvider(appComponent, this, 117);
		cachedProvider119 = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 119));
		cachedProvider122 = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 122));
		provider121 = new SwitchingProvider(appComponent, this, 121);
		provider123 = new SwitchingProvider(appComponent, this, 123);
		cachedProvider120 = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 120));
		provider124 = new SwitchingProvider(appComponent, this, 124);
		cachedProvider125 = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 125));
		provider118 = new SwitchingProvider(appComponent, this, 118);
		provider127 = new SwitchingProvider(appComponent, this, 127);
		// Pairing for id 127; the cached field is public, while the raw one is private.
		cachedProvider127 = DoubleCheck.provider(provider127);
		cachedProvider129 = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 129));
		provider130 = new SwitchingProvider(appComponent, this, 130);
		cachedProvider132 = SingleCheck.provider(new SwitchingProvider(appComponent, this, 132));
		cachedProvider131 = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 131));
		cachedProvider133 = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 133));
		provider134 = new SwitchingProvider(appComponent, this, 134);
		cachedProvider135 = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 135));
		provider128 = new SwitchingProvider(appComponent, this, 128);
		provider126 = new SwitchingProvider(appComponent, this, 126);
		provider136 = new SwitchingProvider(appComponent, this, 136);
		provider138 = new SwitchingProvider(appComponent, this, 138);
		cachedProvider140 = SingleCheck.provider(new SwitchingProvider(appComponent, this, 140));
		provider141 = new SwitchingProvider(appComponent, this, 141);
		cachedProvider142 = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 142));
		provider143 = new SwitchingProvider(appComponent, this, 143);
		provider145 = new SwitchingProvider(appComponent, this, 145);
		provider144 = new SwitchingProvider(appComponent, this, 144);
		provider147 = new SwitchingProvider(appComponent, this, 147);
		provider146 = new SwitchingProvider(appComponent, this, 146);
		cachedProvider146 = DoubleCheck.provider(provider146);
		provider148 = new SwitchingProvider(appComponent, this, 148);
		provider139 = new SwitchingProvider(appComponent, this, 139);
		provider149 = new SwitchingProvider(appComponent, this, 149);
		provider137 = new SwitchingProvider(appComponent, this, 137);
		provider150 = new SwitchingProvider(appComponent, this, 150);
		provider151 = new SwitchingProvider(appComponent, this, 151);
		// Id 0 comes late in this list. Its position does not matter, because nothing earlier
		// reads this field during construction.
		provider0 = new SwitchingProvider(appComponent, this, 0);
		// The SingleCheck wrapper that getLiveDataHolder passes to each TileWrapper.
		cachedProvider152 = SingleCheck.provider(new SwitchingProvider(appComponent, this, 152));
		provider153 = new SwitchingProvider(appComponent, this, 153);
		cachedProvider153 = DoubleCheck.provider(provider153);
		provider155 = new SwitchingProvider(appComponent, this, 155);
		cachedProvider154 = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 154));
		cachedProvider156 = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 156));
		provider157 = new SwitchingProvider(appComponent, this, 157);
		cachedProvider157 = DoubleCheck.provider(provider157);
		cachedProvider158 = SingleCheck.provider(new SwitchingProvider(appComponent, this, 158));
		provider159 = new SwitchingProvider(appComponent, this, 159);
		cachedProvider159 = DoubleCheck.provider(provider159);
		provider160 = new SwitchingProvider(appComponent, this, 160);
		cachedProvider160 = DoubleCheck.provider(provider160);
		provider161 = new SwitchingProvider(appComponent, this, 161);
		cachedProvider161 = DoubleCheck.provider(provider161);
		cachedProvider163 = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 163));
		cachedProvider164 = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 164));
		cachedProvider165 = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 165));
		cachedProvider166 = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 166));
		cachedProvider167 = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 167));
		cachedProvider162 = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 162));
		cachedProvider168 = SingleCheck.provider(new SwitchingProvider(appComponent, this, 168));
		cachedProvider170 = SingleCheck.provider(new SwitchingProvider(appComponent, this, 170));
		DoubleCheck.provider(new SwitchingProvider(appComponent, this, 169));
	}

	/**
	 * These static getters let code holding only a component reference reach its fields. The
	 * getCachedProvider variants return the memoizing wrapper, so repeated get() calls through
	 * them reuse one result. The getProvider variants return a raw SwitchingProvider, which keeps
	 * no result of its own.
	 */
	static Provider getCachedProvider85(AmbientComponent component) {
		return component.cachedProvider85;
	}

	static Provider getCachedProvider83(AmbientComponent component) {
		return component.cachedProvider83;
	}

	static Provider getCachedProvider32(AmbientComponent component) {
		return component.cachedProvider32;
	}

	static Provider getCachedProvider37(AmbientComponent component) {
		return component.cachedProvider37;
	}

	/**
	 * Raw provider: it stores only its two components and id, so any caching must happen in the
	 * caller.
	 */
	static Provider getProvider10(AmbientComponent component) {
		return component.provider10;
	}

	static Provider getProvider11(AmbientComponent component) {
		return component.provider11;
	}

	static Provider getProvider13(AmbientComponent component) {
		return component.provider13;
	}

	static Provider getProvider22(AmbientComponent component) {
		return component.provider22;
	}

	static Provider getProvider30(AmbientComponent component) {
		return component.provider30;
	}

	static Provider getProvider21(AmbientComponent component) {
		return component.provider21;
	}

	static Provider getProvider25(AmbientComponent component) {
		return component.provider25;
	}

	static Provider getProvider26(AmbientComponent component) {
		return component.provider26;
	}

	static Provider getProvider27(AmbientComponent component) {
		return component.provider27;
	}

	static Provider getProvider28(AmbientComponent component) {
		return component.provider28;
	}

	static Provider getProvider19(AmbientComponent component) {
		return component.provider19;
	}

	static Provider getProvider14(AmbientComponent component) {
		return component.provider14;
	}

	static Provider getProvider34(AmbientComponent component) {
		return component.provider34;
	}

	static Provider getProvider36(AmbientComponent component) {
		return component.provider36;
	}

	static Provider getProvider38(AmbientComponent component) {
		return component.provider38;
	}

	static Provider getProvider66(AmbientComponent component) {
		return component.provider66;
	}

	static Provider getProvider43(AmbientComponent component) {
		return component.provider43;
	}

	static Provider getCachedProvider86(AmbientComponent component) {
		return component.cachedProvider86;
	}

	static Provider getCachedProvider54(AmbientComponent component) {
		return component.cachedProvider54;
	}

	static Provider getProvider62(AmbientComponent component) {
		return component.provider62;
	}

	static Provider getProvider61(AmbientComponent component) {
		return component.provider61;
	}

	static Provider getProvider39(AmbientComponent component) {
		return component.provider39;
	}

	static Provider getProvider99(AmbientComponent component) {
		return component.provider99;
	}

	static Provider getProvider45(AmbientComponent component) {
		return component.provider45;
	}

	static Provider getProvider44(AmbientComponent component) {
		return component.provider44;
	}

	static Provider getProvider100(AmbientComponent component) {
		return component.provider100;
	}

	static Provider getProvider31(AmbientComponent component) {
		return component.provider31;
	}

	/**
	 * The same provider createActivityHelper reads. Since provider2 is also public, this is one of
	 * two ways to reach it.
	 */
	static Provider getProvider2(AmbientComponent component) {
		return component.provider2;
	}

	static Provider getCachedProvider29(AmbientComponent component) {
		return component.cachedProvider29;
	}

	static Provider getProvider71(AmbientComponent component) {
		return component.provider71;
	}

	/**
	 * The same SingleCheck wrapper getActivityHost casts from, so a value first built through here
	 * is the one getActivityHost later checks.
	 */
	static Provider getCachedProvider16(AmbientComponent component) {
		return component.cachedProvider16;
	}

	static Provider getCachedProvider82(AmbientComponent component) {
		return component.cachedProvider82;
	}

	static Provider getProvider49(AmbientComponent component) {
		return component.provider49;
	}

	static Provider getCachedProvider88(AmbientComponent component) {
		return component.cachedProvider88;
	}

	static Provider getCachedProvider89(AmbientComponent component) {
		return component.cachedProvider89;
	}

	/**
	 * Returns the SingleCheck wrapper over provider58. The raw provider58 field is private and has
	 * no getter, so other code sees only the memoized form.
	 */
	static Provider getCachedProvider58(AmbientComponent component) {
		return component.cachedProvider58;
	}

	static Provider getProvider46(AmbientComponent component) {
		return component.provider46;
	}

	static Provider getProvider47(AmbientComponent component) {
		return component.provider47;
	}

	static Provider getCachedProvider15(AmbientComponent component) {
		return component.cachedProvider15;
	}

	static Provider getProvider53(AmbientComponent component) {
		return component.provider53;
	}

	static Provider getCachedProvider87(AmbientComponent component) {
		return component.cachedProvider87;
	}

	static Provider getProvider79(AmbientComponent component) {
		return component.provider79;
	}

	static Provider getProvider80(AmbientComponent component) {
		return component.provider80;
	}

	static Provider getProvider52(AmbientComponent component) {
		return component.provider52;
	}

	static Provider getProvider101(AmbientComponent component) {
		return component.provider101;
	}

	static Provider getProvider103(AmbientComponent component) {
		return component.provider103;
	}

	static Provider getProvider104(AmbientComponent component) {
		return component.provider104;
	}

	static Provider getCachedProvider91(AmbientComponent component) {
		return component.cachedProvider91;
	}

	static Provider getProvider24(AmbientComponent component) {
		return component.provider24;
	}

	static Provider getProvider50(AmbientComponent component) {
		return component.provider50;
	}

	static Provider getProvider51(AmbientComponent component) {
		return component.provider51;
	}

	static Provider getProvider40(AmbientComponent component) {
		return component.provider40;
	}

	static Provider getProvider41(AmbientComponent component) {
		return component.provider41;
	}

	static Provider getProvider73(AmbientComponent component) {
		return component.provider73;
	}

	static Provider getProvider74(AmbientComponent component) {
		return component.provider74;
	}

	static Provider getProvider75(AmbientComponent component) {
		return component.provider75;
	}

	static Provider getProvider33(AmbientComponent component) {
		return component.provider33;
	}

	static Provider getProvider12(AmbientComponent component) {
		return component.provider12;
	}

	static Provider getProvider76(AmbientComponent component) {
		return component.provider76;
	}

	static Provider getProvider77(AmbientComponent component) {
		return component.provider77;
	}

	static Provider getProvider78(AmbientComponent component) {
		return component.provider78;
	}

	static Provider getProvider81(AmbientComponent component) {
		return component.provider81;
	}

	static Provider getCachedProvider92(AmbientComponent component) {
		return component.cachedProvider92;
	}

	static Provider getCachedProvider90(AmbientComponent component) {
		return component.cachedProvider90;
	}

	static Provider getProvider93(AmbientComponent component) {
		return component.provider93;
	}

	static Provider getProvider18(AmbientComponent component) {
		return component.provider18;
	}

	static Provider getProvider94(AmbientComponent component) {
		return component.provider94;
	}

	static Provider getProvider95(AmbientComponent component) {
		return component.provider95;
	}

	static Provider getProvider23(AmbientComponent component) {
		return component.provider23;
	}

	static Provider getProvider96(AmbientComponent component) {
		return component.provider96;
	}

	static Provider getProvider136(AmbientComponent component) {
		return component.provider136;
	}

	static Provider getCachedProvider69(AmbientComponent component) {
		return component.cachedProvider69;
	}

	static Provider getProvider97(AmbientComponent component) {
		return component.provider97;
	}

	static Provider getProvider98(AmbientComponent component) {
		return component.provider98;
	}

	static Provider getProvider48(AmbientComponent component) {
		return component.provider48;
	}

	static Provider getProvider106(AmbientComponent component) {
		return component.provider106;
	}

	static Provider getProvider108(AmbientComponent component) {
		return component.provider108;
	}

	static Provider getProvider20(AmbientComponent component) {
		return component.provider20;
	}

	static Provider getProvider109(AmbientComponent component) {
		return component.provider109;
	}

	static Provider getProvider67(AmbientComponent component) {
		return component.provider67;
	}

	/**
	 * One of the three providers of this component that createPowerSaveController also passes to
	 * ImageResourceLoader.
	 */
	static Provider getProvider70(AmbientComponent component) {
		return component.provider70;
	}

	static Provider getProvider113(AmbientComponent component) {
		return component.provider113;
	}

	static Provider getProvider110(AmbientComponent component) {
		return component.provider110;
	}

	static Provider getProvider112(AmbientComponent component) {
		return component.provider112;
	}

	static Provider getProvider115(AmbientComponent component) {
		return component.provider115;
	}

	static Provider getCachedProvider17(AmbientComponent component) {
		return component.cachedProvider17;
	}

	static Provider getProvider116(AmbientComponent component) {
		return component.provider116;
	}

	static Provider getProvider35(AmbientComponent component) {
		return component.provider35;
	}

	static Provider getProvider117(AmbientComponent component) {
		return component.provider117;
	}

	static Provider getProvider137(AmbientComponent component) {
		return component.provider137;
	}

	static Provider getProvider118(AmbientComponent component) {
		return component.provider118;
	}

	static Provider getProvider126(AmbientComponent component) {
		return component.provider126;
	}

	static Provider getProvider150(AmbientComponent component) {
		return component.provider150;
	}

	static Provider getProvider151(AmbientComponent component) {
		return component.provider151;
	}

	/**
	 * Needs no component. It builds a display util through ComponentFactory5 and passes it
	 * straight to the copying factory, so each call starts from a fresh source object.
	 */
	static Object createDisplayUtilCopy() {
		return ComponentFactory5.createDisplayUtilCopy(ComponentFactory5.createDisplayUtil());
	}

	/**
	 * Returns the field directly, which is null after the no-argument constructor. getActivityInfo
	 * wraps the same value in an Optional instead.
	 */
	static Activity getActivity(AmbientComponent component) {
		return component.activity;
	}

	/**
	 * Static bridge to the instance method, with the same ClassCastException when the host is of
	 * the wrong type.
	 */
	static AmbientSupportActivity getActivityHost(AmbientComponent component) {
		return component.getActivityHost();
	}

	static Provider getProvider42(AmbientComponent component) {
		return component.provider42;
	}

	static Provider getProvider1(AmbientComponent component) {
		return component.provider1;
	}

	static Provider getProvider3(AmbientComponent component) {
		return component.provider3;
	}

	static Provider getProvider4(AmbientComponent component) {
		return component.provider4;
	}

	static Provider getProvider5(AmbientComponent component) {
		return component.provider5;
	}

	static Provider getProvider6(AmbientComponent component) {
		return component.provider6;
	}

	static Provider getProvider8(AmbientComponent component) {
		return component.provider8;
	}

	static Provider getProvider7(AmbientComponent component) {
		return component.provider7;
	}

	static Provider getProvider9(AmbientComponent component) {
		return component.provider9;
	}

	static Provider getProvider64(AmbientComponent component) {
		return component.provider64;
	}

	static Provider getProvider65(AmbientComponent component) {
		return component.provider65;
	}

	/**
	 * Returns the DoubleCheck wrapper built over provider84 in the constructor.
	 */
	static Provider getCachedProvider84(AmbientComponent component) {
		return component.cachedProvider84;
	}

	/**
	 * Gives back the host as an AmbientSupportActivity, or throws; it never returns null.
	 */
	public final AmbientSupportActivity getActivityHost() {
		// Resolved through the SingleCheck wrapper for id 16, so repeated calls cast the same
		// memoized object.
		Activity hostActivity = (Activity) this.cachedProvider16.get();
		// A null result also fails instanceof, so a missing activity shows up here as
		// ClassCastException, not as NullPointerException.
		if (!(hostActivity instanceof AmbientSupportActivity)) {
			throw new ClassCastException("The activity provided could not be casted.");
		}
		AmbientSupportActivity activityHost = (AmbientSupportActivity) hostActivity;
		// Only a non-null value reaches this check, because of the instanceof test above. It keeps
		// the usual provides-method null rule in place.
		Preconditions.checkNotNullFromProvides(activityHost);
		return activityHost;
	}
	/**
	 * The switching provider of this component: get() builds the binding its id names, and holds
	 * no result (the check wrappers above cache). The case bodies were not kept with this file, so
	 * an id reports itself as unbound, as the switch's default does.
	 */
	static final class SwitchingProvider implements Provider {
		/**
		 * Parent component, passed in together with the owning component.
		 */
		private final AppComponent appComponent;
		private final AmbientComponent component;
		/**
		 * Binding key given by AmbientComponent's constructor. The values there run from 0 to 170,
		 * and several ids appear in two fields, one raw and one wrapping it.
		 */
		private final int id;

		/**
		 * Stores the three values and does nothing else, which is why the component constructor
		 * can create every provider before any is used.
		 */
		SwitchingProvider(AppComponent appComponent, AmbientComponent component, int id) {
			this.appComponent = appComponent;
			this.component = component;
			this.id = id;
		}

		@Override
		public Object get() {
			throw new AssertionError(id);
		}
	}

	/** Builds each Hilt fragment's component over the app component. */
	@Override
	public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
		// Each call returns a new anonymous builder. It reads the outer appComponent field when
		// build() runs, not when the builder is created.
		return new dagger.hilt.android.internal.builders.FragmentComponentBuilder() {
			@Override
			public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
				// Returns this same builder so the call can chain into build().
				return this;
			}

			@Override
			public dagger.hilt.android.components.FragmentComponent build() {
				// Each build() makes a new ProviderHolder2 from the parent component, so every
				// fragment builder call yields a separate instance.
				return new ProviderHolder2(appComponent);
			}
		};
	}
}
