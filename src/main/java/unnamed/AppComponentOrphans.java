/*
 * Builds a table of dependency providers, one for each ServiceFactory id, and accessor methods
 * that assemble objects from them. Most bindings are a ServiceFactory for one id, either left bare
 * so every get() reaches that factory case again, or wrapped by Dagger's DoubleCheck (one cached
 * instance, created under a lock) or SingleCheck (cached, without the lock). A few are
 * DelegateFactory placeholders whose target is attached after other bindings have been created.
 * The two initializers and the constructor fill the fields in a fixed order, and no get() may
 * reach a placeholder before its delegate is set. The named provider fields alias these bindings,
 * and the accessors read the Context from contextProvider and resolve bindings, so their results
 * are new objects on each call unless a cached binding supplies them.
 */
package unnamed;

import dagger.internal.ProviderOfLazy;
import dagger.Lazy;
import com.google.android.clockwork.common.time.DefaultClock;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import com.google.common.collect.ImmutableList;
import kotlinx.coroutines.ExecutorsKt;
import com.google.android.libraries.wear.protogen.manager.coroutine.ProtogenCoroutineDispatcher;
import com.google.android.libraries.wear.protogen.manager.local.SettingDao;
import com.google.android.clockwork.wcs.tiles.database.TileScreenshotDao;
import com.google.common.collect.ImmutableSet;
import dagger.internal.Preconditions;

import com.google.common.base.Optional;

import javax.inject.Provider;

import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Vibrator;

import com.google.android.clockwork.home.application.BootCompletedReceiver;
import com.google.android.clockwork.home.companion.PhoneAccountStateReceiver;
import com.google.android.clockwork.home.complications.providers.CurrentMediaProviderService;
import com.google.android.clockwork.home.module.launcher.LauncherLoggingReceiver;
import com.google.android.clockwork.home.module.oobe.SkipOobeReceiver;
import com.google.android.clockwork.home.updates.GservicesChangedReceiver;
import com.google.android.clockwork.home.watchfaces.WatchFaceController;
import com.google.android.clockwork.sysui.experiences.calendar.CalendarProviderChangeEventReceiver;
import com.google.android.clockwork.sysui.mainui.module.batterysaver.BatterySaverToggleReceiver;
import com.google.android.clockwork.sysui.mainui.module.watchface.TapLoggerBroadcastReceiver;
import com.google.android.clockwork.wcs.service.calendar.WearableCalendarProvider;
import com.google.android.clockwork.wcs.tiles.database.TileConfigDao;
import com.google.android.clockwork.wcs.tiles.database.TileConfigDatabase;
import com.google.android.libraries.wear.protogen.manager.local.SettingsDatabase;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import java.util.Objects;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The lines of AppComponent's one-argument constructor and its two binding initializers that
 * create bindings no built injector or entry point reads, directly or through other bindings
 * (their ServiceFactory cases are in ServiceFactoryOrphans), and members nothing calls whose types
 * are declared nowhere. Out of the build.
 */
public final class AppComponentOrphans {
  // Creates the first half of the binding providers; numbers are the factory ids.
  private final void initializeFirstBindings() {
    // DoubleCheck.provider makes the first get() run case 5 under a lock and store the result, and
    // every later get() returns that same instance. Fields set this way act as single instances
    // per component, while the bare ServiceFactory fields below do not.
    binding5 = DoubleCheck.provider(new ServiceFactory(rootComponent, 5));
    binding4 = DoubleCheck.provider(new ServiceFactory(rootComponent, 4));
    binding6 = DoubleCheck.provider(new ServiceFactory(rootComponent, 6));
    binding7 = DoubleCheck.provider(new ServiceFactory(rootComponent, 7));
    binding2 = DoubleCheck.provider(new ServiceFactory(rootComponent, 2));
    binding1 = DoubleCheck.provider(new ServiceFactory(rootComponent, 1));
    binding8 = DoubleCheck.provider(new ServiceFactory(rootComponent, 8));
    binding9 = DoubleCheck.provider(new ServiceFactory(rootComponent, 9));
    binding11 = DoubleCheck.provider(new ServiceFactory(rootComponent, 11));
    // binding14 has no caching wrapper, so every get(), including the one coroutineRunner() makes
    // on each of its calls, reaches case 14 again with nothing stored in between.
    binding14 = new ServiceFactory(rootComponent, 14);
    binding15 = DoubleCheck.provider(new ServiceFactory(rootComponent, 15));
    binding17 = DoubleCheck.provider(new ServiceFactory(rootComponent, 17));
    binding16 = DoubleCheck.provider(new ServiceFactory(rootComponent, 16));
    binding18 = DoubleCheck.provider(new ServiceFactory(rootComponent, 18));
    binding19 = DoubleCheck.provider(new ServiceFactory(rootComponent, 19));
    // SingleCheck caches the first value but without DoubleCheck's lock. If two threads call get()
    // before a value is stored, case 20 can run twice, and from then on the stored value is
    // returned. Both clockOverrideProvider and the DeviceInfo argument of settingsManager() come
    // from this field.
    binding20 = SingleCheck.provider(new ServiceFactory(rootComponent, 20));
    binding21 = DoubleCheck.provider(new ServiceFactory(rootComponent, 21));
    binding13 = DoubleCheck.provider(new ServiceFactory(rootComponent, 13));
    binding23 = DoubleCheck.provider(new ServiceFactory(rootComponent, 23));
    binding22 = DoubleCheck.provider(new ServiceFactory(rootComponent, 22));
    binding12 = DoubleCheck.provider(new ServiceFactory(rootComponent, 12));
    // Bare factory: featureInfoProvider aliases it, and bindingsBundle() wraps it in
    // DoubleCheck.lazy. Because a bare ServiceFactory is not a Lazy, each bundle gets its own new
    // DoubleCheck, so case 10 runs at most once per bundle rather than once per component.
    binding10 = new ServiceFactory(rootComponent, 10);
    binding26 = DoubleCheck.provider(new ServiceFactory(rootComponent, 26));
    binding27 = DoubleCheck.provider(new ServiceFactory(rootComponent, 27));
    binding28 = DoubleCheck.provider(new ServiceFactory(rootComponent, 28));
    binding25 = DoubleCheck.provider(new ServiceFactory(rootComponent, 25));
    // Bare factory aliased as wearUtilsProvider. Like binding10, bindingsBundle() gives each
    // bundle a fresh lazy wrapper around it.
    binding29 = new ServiceFactory(rootComponent, 29);
    // packageManagerProvider and tilePackageManagerProvider both alias this one SingleCheck, so
    // once a value is stored they hand out the same instance.
    binding31 = SingleCheck.provider(new ServiceFactory(rootComponent, 31));
    binding30 = DoubleCheck.provider(new ServiceFactory(rootComponent, 30));
    binding24 = DoubleCheck.provider(new ServiceFactory(rootComponent, 24));
    binding33 = DoubleCheck.provider(new ServiceFactory(rootComponent, 33));
    binding37 = DoubleCheck.provider(new ServiceFactory(rootComponent, 37));
    binding39 = SingleCheck.provider(new ServiceFactory(rootComponent, 39));
    binding38 = DoubleCheck.provider(new ServiceFactory(rootComponent, 38));
    binding36 = SingleCheck.provider(new ServiceFactory(rootComponent, 36));
    binding40 = DoubleCheck.provider(new ServiceFactory(rootComponent, 40));
    binding35 = DoubleCheck.provider(new ServiceFactory(rootComponent, 35));
    // binding34 keeps the bare factory and scopedBinding34 wraps that same factory object. Holders
    // of binding34 get a new result from case 34 on each get(), while holders of scopedBinding34,
    // such as streamItemLoaderProvider, share one instance. The same pairing is used for ids 91,
    // 101, 104, 108, 113, 114, 117, 120, 122, 134, 135, 136, 235, 266, 288, 313, 356 and 361.
    binding34 = new ServiceFactory(rootComponent, 34);
    scopedBinding34 = DoubleCheck.provider(binding34);
    // Bare factory: coreConfig() and errorReporter() each call get(), so every call of either
    // method runs case 41 before reading a field of the resulting CoreModule.
    binding41 = new ServiceFactory(rootComponent, 41);
    binding43 = DoubleCheck.provider(new ServiceFactory(rootComponent, 43));
    binding42 = DoubleCheck.provider(new ServiceFactory(rootComponent, 42));
    binding45 = DoubleCheck.provider(new ServiceFactory(rootComponent, 45));
    binding44 = DoubleCheck.provider(new ServiceFactory(rootComponent, 44));
    binding46 = DoubleCheck.provider(new ServiceFactory(rootComponent, 46));
    binding47 = SingleCheck.provider(new ServiceFactory(rootComponent, 47));
    binding49 = new ServiceFactory(rootComponent, 49);
    binding48 = new ServiceFactory(rootComponent, 48);
    // binding32 is created here as an empty DelegateFactory. Its delegate is attached only
    // further down, after the bindings in between have been created. Those lines can therefore
    // hold binding32 before it has a delegate. Keep the setDelegate call after them and before
    // anything calls get() on binding32.
    binding32 = new DelegateFactory();
    binding51 = new ServiceFactory(rootComponent, 51);
    binding50 = DoubleCheck.provider(new ServiceFactory(rootComponent, 50));
    binding55 = DoubleCheck.provider(new ServiceFactory(rootComponent, 55));
    binding54 = DoubleCheck.provider(new ServiceFactory(rootComponent, 54));
    binding60 = DoubleCheck.provider(new ServiceFactory(rootComponent, 60));
    binding59 = DoubleCheck.provider(new ServiceFactory(rootComponent, 59));
    binding58 = DoubleCheck.provider(new ServiceFactory(rootComponent, 58));
    binding62 = DoubleCheck.provider(new ServiceFactory(rootComponent, 62));
    binding63 = new ServiceFactory(rootComponent, 63);
    binding64 = DoubleCheck.provider(new ServiceFactory(rootComponent, 64));
    binding61 = DoubleCheck.provider(new ServiceFactory(rootComponent, 61));
    binding65 = DoubleCheck.provider(new ServiceFactory(rootComponent, 65));
    binding57 = DoubleCheck.provider(new ServiceFactory(rootComponent, 57));
    binding56 = DoubleCheck.provider(new ServiceFactory(rootComponent, 56));
    binding66 = DoubleCheck.provider(new ServiceFactory(rootComponent, 66));
    binding67 = DoubleCheck.provider(new ServiceFactory(rootComponent, 67));
    binding68 = SingleCheck.provider(new ServiceFactory(rootComponent, 68));
    binding69 = SingleCheck.provider(new ServiceFactory(rootComponent, 69));
    binding70 = SingleCheck.provider(new ServiceFactory(rootComponent, 70));
    binding53 = DoubleCheck.provider(new ServiceFactory(rootComponent, 53));
    binding71 = DoubleCheck.provider(new ServiceFactory(rootComponent, 71));
    binding52 = DoubleCheck.provider(new ServiceFactory(rootComponent, 52));
    binding74 = DoubleCheck.provider(new ServiceFactory(rootComponent, 74));
    binding73 = SingleCheck.provider(new ServiceFactory(rootComponent, 73));
    binding75 = DoubleCheck.provider(new ServiceFactory(rootComponent, 75));
    binding72 = DoubleCheck.provider(new ServiceFactory(rootComponent, 72));
    binding76 = new ServiceFactory(rootComponent, 76);
    // The delegate is itself wrapped in DoubleCheck, so every get() on binding32 from now on
    // forwards to one cached case-32 instance. Dagger's setDelegate accepts one delegate per
    // DelegateFactory and throws IllegalStateException on a second call, and a get() on the
    // placeholder before this line also throws IllegalStateException.
    DelegateFactory.setDelegate(binding32, DoubleCheck.provider(new ServiceFactory(rootComponent, 32)));
    binding80 = SingleCheck.provider(new ServiceFactory(rootComponent, 80));
    binding81 = SingleCheck.provider(new ServiceFactory(rootComponent, 81));
    binding82 = DoubleCheck.provider(new ServiceFactory(rootComponent, 82));
    binding79 = DoubleCheck.provider(new ServiceFactory(rootComponent, 79));
    binding83 = SingleCheck.provider(new ServiceFactory(rootComponent, 83));
    binding84 = SingleCheck.provider(new ServiceFactory(rootComponent, 84));
    // Bare factory: settingsStoreProvider, preferenceSource() and watchFaceSettings() each resolve
    // a new ConfigRegistry from case 86, and lazyRegistryClient() wraps it in a new DoubleCheck
    // per call.
    binding86 = new ServiceFactory(rootComponent, 86);
    binding85 = new ServiceFactory(rootComponent, 85);
    // Cached instance shared by surfaceController() and injectManagedService(), so every managed
    // service gets the same SurfaceController that surfaceController() returns.
    binding78 = DoubleCheck.provider(new ServiceFactory(rootComponent, 78));
    binding77 = new ServiceFactory(rootComponent, 77);
    binding87 = DoubleCheck.provider(new ServiceFactory(rootComponent, 87));
    binding88 = DoubleCheck.provider(new ServiceFactory(rootComponent, 88));
    binding92 = DoubleCheck.provider(new ServiceFactory(rootComponent, 92));
    binding93 = DoubleCheck.provider(new ServiceFactory(rootComponent, 93));
    binding94 = DoubleCheck.provider(new ServiceFactory(rootComponent, 94));
    binding91 = new ServiceFactory(rootComponent, 91);
    // Only the scoped wrapper is aliased (as complicationShimProvider), so that provider returns
    // one shared instance while binding91 itself stays uncached.
    scopedBinding91 = DoubleCheck.provider(binding91);
    binding97 = DoubleCheck.provider(new ServiceFactory(rootComponent, 97));
    // Bare factory aliased as featureFlagsProvider, so each get() on that provider reaches case 99
    // anew.
    binding99 = new ServiceFactory(rootComponent, 99);
  }

  /**
   * Continues the table with the same wrapping kinds and three more placeholders. Of all
   * placeholders in this class, binding174 is the only one whose delegate is not attached in the
   * method that creates it: the constructor attaches it.
   */
  private final void initializeSecondBindings() {
    binding98 = SingleCheck.provider(new ServiceFactory(rootComponent, 98));
    binding101 = new ServiceFactory(rootComponent, 101);
    scopedBinding101 = DoubleCheck.provider(binding101);
    // Placeholder for id 96. binding100, binding102 and binding103 are created before its delegate
    // is attached, so they may capture binding96 but must not call get() on it yet.
    binding96 = new DelegateFactory();
    binding100 = DoubleCheck.provider(new ServiceFactory(rootComponent, 100));
    binding102 = DoubleCheck.provider(new ServiceFactory(rootComponent, 102));
    binding103 = new ServiceFactory(rootComponent, 103);
    // Like binding32, the delegate is a DoubleCheck. bindingsBundle() passes binding96 to
    // DoubleCheck.lazy, which wraps a DelegateFactory in a new DoubleCheck, yet each such wrapper
    // still reaches the single cached case-96 instance through this delegate.
    DelegateFactory.setDelegate(binding96, DoubleCheck.provider(new ServiceFactory(rootComponent, 96)));
    binding95 = new ServiceFactory(rootComponent, 95);
    binding104 = new ServiceFactory(rootComponent, 104);
    scopedBinding104 = DoubleCheck.provider(binding104);
    binding90 = new ServiceFactory(rootComponent, 90);
    binding89 = DoubleCheck.provider(new ServiceFactory(rootComponent, 89));
    binding106 = DoubleCheck.provider(new ServiceFactory(rootComponent, 106));
    binding108 = new ServiceFactory(rootComponent, 108);
    // This scoped wrapper uses SingleCheck rather than DoubleCheck, as scopedBinding313 does, so
    // concurrent first calls may run case 108 more than once before a value is stored.
    scopedBinding108 = SingleCheck.provider(binding108);
    binding107 = DoubleCheck.provider(new ServiceFactory(rootComponent, 107));
    binding109 = SingleCheck.provider(new ServiceFactory(rootComponent, 109));
    binding110 = SingleCheck.provider(new ServiceFactory(rootComponent, 110));
    binding105 = new ServiceFactory(rootComponent, 105);
    binding113 = new ServiceFactory(rootComponent, 113);
    scopedBinding113 = DoubleCheck.provider(binding113);
    binding112 = new ServiceFactory(rootComponent, 112);
    binding111 = new ServiceFactory(rootComponent, 111);
    // Placeholder for id 116. Only binding117 and its scoped wrapper are created before the
    // delegate is attached two lines later.
    binding116 = new DelegateFactory();
    binding117 = new ServiceFactory(rootComponent, 117);
    scopedBinding117 = DoubleCheck.provider(binding117);
    DelegateFactory.setDelegate(binding116, DoubleCheck.provider(new ServiceFactory(rootComponent, 116)));
    binding115 = new ServiceFactory(rootComponent, 115);
    binding118 = DoubleCheck.provider(new ServiceFactory(rootComponent, 118));
    binding121 = DoubleCheck.provider(new ServiceFactory(rootComponent, 121));
    binding122 = new ServiceFactory(rootComponent, 122);
    scopedBinding122 = DoubleCheck.provider(binding122);
    binding120 = new ServiceFactory(rootComponent, 120);
    scopedBinding120 = DoubleCheck.provider(binding120);
    binding123 = DoubleCheck.provider(new ServiceFactory(rootComponent, 123));
    binding114 = new ServiceFactory(rootComponent, 114);
    scopedBinding114 = DoubleCheck.provider(binding114);
    binding126 = DoubleCheck.provider(new ServiceFactory(rootComponent, 126));
    binding125 = DoubleCheck.provider(new ServiceFactory(rootComponent, 125));
    binding127 = new ServiceFactory(rootComponent, 127);
    binding128 = DoubleCheck.provider(new ServiceFactory(rootComponent, 128));
    binding124 = DoubleCheck.provider(new ServiceFactory(rootComponent, 124));
    binding130 = DoubleCheck.provider(new ServiceFactory(rootComponent, 130));
    binding129 = DoubleCheck.provider(new ServiceFactory(rootComponent, 129));
    binding131 = DoubleCheck.provider(new ServiceFactory(rootComponent, 131));
    binding133 = DoubleCheck.provider(new ServiceFactory(rootComponent, 133));
    binding132 = DoubleCheck.provider(new ServiceFactory(rootComponent, 132));
    binding137 = DoubleCheck.provider(new ServiceFactory(rootComponent, 137));
    binding136 = new ServiceFactory(rootComponent, 136);
    scopedBinding136 = DoubleCheck.provider(binding136);
    binding135 = new ServiceFactory(rootComponent, 135);
    scopedBinding135 = DoubleCheck.provider(binding135);
    binding134 = new ServiceFactory(rootComponent, 134);
    scopedBinding134 = DoubleCheck.provider(binding134);
    binding141 = DoubleCheck.provider(new ServiceFactory(rootComponent, 141));
    binding140 = DoubleCheck.provider(new ServiceFactory(rootComponent, 140));
    binding142 = DoubleCheck.provider(new ServiceFactory(rootComponent, 142));
    binding148 = DoubleCheck.provider(new ServiceFactory(rootComponent, 148));
    binding147 = new ServiceFactory(rootComponent, 147);
    binding146 = SingleCheck.provider(new ServiceFactory(rootComponent, 146));
    binding150 = new ServiceFactory(rootComponent, 150);
    binding151 = DoubleCheck.provider(new ServiceFactory(rootComponent, 151));
    binding149 = DoubleCheck.provider(new ServiceFactory(rootComponent, 149));
    binding158 = SingleCheck.provider(new ServiceFactory(rootComponent, 158));
    binding157 = DoubleCheck.provider(new ServiceFactory(rootComponent, 157));
    binding156 = DoubleCheck.provider(new ServiceFactory(rootComponent, 156));
    binding155 = DoubleCheck.provider(new ServiceFactory(rootComponent, 155));
    binding154 = DoubleCheck.provider(new ServiceFactory(rootComponent, 154));
    binding153 = DoubleCheck.provider(new ServiceFactory(rootComponent, 153));
    binding161 = SingleCheck.provider(new ServiceFactory(rootComponent, 161));
    binding160 = SingleCheck.provider(new ServiceFactory(rootComponent, 160));
    binding162 = DoubleCheck.provider(new ServiceFactory(rootComponent, 162));
    binding159 = new ServiceFactory(rootComponent, 159);
    binding163 = new ServiceFactory(rootComponent, 163);
    binding152 = new ServiceFactory(rootComponent, 152);
    // Both preset fields hold the same ConstantProvider.INSTANCE and involve no ServiceFactory id.
    presetBinding = ConstantProvider.INSTANCE;
    secondPresetBinding = ConstantProvider.INSTANCE;
    binding164 = DoubleCheck.provider(new ServiceFactory(rootComponent, 164));
    binding145 = new ServiceFactory(rootComponent, 145);
    binding165 = DoubleCheck.provider(new ServiceFactory(rootComponent, 165));
    binding166 = new ServiceFactory(rootComponent, 166);
    binding167 = DoubleCheck.provider(new ServiceFactory(rootComponent, 167));
    binding168 = DoubleCheck.provider(new ServiceFactory(rootComponent, 168));
    binding144 = DoubleCheck.provider(new ServiceFactory(rootComponent, 144));
    binding169 = new ServiceFactory(rootComponent, 169);
    binding171 = new ServiceFactory(rootComponent, 171);
    binding172 = DoubleCheck.provider(new ServiceFactory(rootComponent, 172));
    binding170 = DoubleCheck.provider(new ServiceFactory(rootComponent, 170));
    binding173 = new ServiceFactory(rootComponent, 173);
    binding175 = new ServiceFactory(rootComponent, 175);
    // Placeholder for id 174, whose delegate is attached only in the constructor. Until then
    // itemsOfBinding174() would throw IllegalStateException from DelegateFactory.get().
    binding174 = new DelegateFactory();
    binding177 = DoubleCheck.provider(new ServiceFactory(rootComponent, 177));
    binding176 = DoubleCheck.provider(new ServiceFactory(rootComponent, 176));
    binding178 = new ServiceFactory(rootComponent, 178);
    binding179 = DoubleCheck.provider(new ServiceFactory(rootComponent, 179));
    binding181 = SingleCheck.provider(new ServiceFactory(rootComponent, 181));
    binding180 = DoubleCheck.provider(new ServiceFactory(rootComponent, 180));
  }

  /**
   * The ServiceFactory instances created here receive this object, while the two initializers pass
   * rootComponent. The aliases at the end read fields set by all three methods, such as binding2,
   * binding140 and binding282.
   */
  public AppComponentOrphans(ApplicationContextModule playServicesComponent) {
    binding182 = DoubleCheck.provider(new ServiceFactory(this, 182));
    binding183 = DoubleCheck.provider(new ServiceFactory(this, 183));
    binding184 = DoubleCheck.provider(new ServiceFactory(this, 184));
    binding185 = DoubleCheck.provider(new ServiceFactory(this, 185));
    // binding174 must already hold the DelegateFactory created in initializeSecondBindings. This
    // is the single place its delegate is attached, and a cached DoubleCheck delegate means every
    // get() on binding174 returns one case-174 instance.
    DelegateFactory.setDelegate(binding174, DoubleCheck.provider(new ServiceFactory(this, 174)));
    binding186 = new ServiceFactory(this, 186);
    binding188 = new ServiceFactory(this, 188);
    binding189 = SingleCheck.provider(new ServiceFactory(this, 189));
    binding190 = DoubleCheck.provider(new ServiceFactory(this, 190));
    binding191 = DoubleCheck.provider(new ServiceFactory(this, 191));
    binding187 = DoubleCheck.provider(new ServiceFactory(this, 187));
    binding193 = new ServiceFactory(this, 193);
    binding194 = new ServiceFactory(this, 194);
    binding195 = DoubleCheck.provider(new ServiceFactory(this, 195));
    binding192 = DoubleCheck.provider(new ServiceFactory(this, 192));
    binding197 = new ServiceFactory(this, 197);
    binding198 = DoubleCheck.provider(new ServiceFactory(this, 198));
    binding199 = new ServiceFactory(this, 199);
    DoubleCheck.provider(new ServiceFactory(this, 196));
    binding200 = new ServiceFactory(this, 200);
    binding202 = new ServiceFactory(this, 202);
    binding203 = DoubleCheck.provider(new ServiceFactory(this, 203));
    binding201 = DoubleCheck.provider(new ServiceFactory(this, 201));
    binding204 = new ServiceFactory(this, 204);
    binding205 = new ServiceFactory(this, 205);
    binding207 = new ServiceFactory(this, 207);
    binding208 = new ServiceFactory(this, 208);
    binding209 = DoubleCheck.provider(new ServiceFactory(this, 209));
    binding206 = DoubleCheck.provider(new ServiceFactory(this, 206));
    binding211 = new ServiceFactory(this, 211);
    binding212 = DoubleCheck.provider(new ServiceFactory(this, 212));
    binding210 = DoubleCheck.provider(new ServiceFactory(this, 210));
    binding213 = DoubleCheck.provider(new ServiceFactory(this, 213));
    binding217 = new ServiceFactory(this, 217);
    binding216 = new ServiceFactory(this, 216);
    binding218 = DoubleCheck.provider(new ServiceFactory(this, 218));
    binding215 = DoubleCheck.provider(new ServiceFactory(this, 215));
    binding219 = DoubleCheck.provider(new ServiceFactory(this, 219));
    binding214 = DoubleCheck.provider(new ServiceFactory(this, 214));
    binding221 = new ServiceFactory(this, 221);
    binding222 = DoubleCheck.provider(new ServiceFactory(this, 222));
    binding220 = DoubleCheck.provider(new ServiceFactory(this, 220));
    binding223 = DoubleCheck.provider(new ServiceFactory(this, 223));
    binding224 = DoubleCheck.provider(new ServiceFactory(this, 224));
    // Bare factory aliased as metricServicesProvider, so each get() on that provider runs case 143
    // anew.
    binding143 = new ServiceFactory(this, 143);
    binding225 = new ServiceFactory(this, 225);
    binding226 = new ServiceFactory(this, 226);
    DoubleCheck.provider(new ServiceFactory(this, 227));
    binding230 = new ServiceFactory(this, 230);
    // Bare factory: historyTracker() calls get() on it each time, so every HistoryTracker receives
    // a store freshly produced by case 139.
    binding139 = new ServiceFactory(this, 139);
    binding138 = DoubleCheck.provider(new ServiceFactory(this, 138));
    binding236 = new ServiceFactory(this, 236);
    binding237 = new ServiceFactory(this, 237);
    binding235 = new ServiceFactory(this, 235);
    // scopedBinding235 caches the bare binding235 and is the one aliased as imageProvider.
    scopedBinding235 = DoubleCheck.provider(binding235);
    binding234 = new ServiceFactory(this, 234);
    binding238 = new ServiceFactory(this, 238);
    binding240 = new ServiceFactory(this, 240);
    binding242 = DoubleCheck.provider(new ServiceFactory(this, 242));
    binding241 = DoubleCheck.provider(new ServiceFactory(this, 241));
    binding239 = DoubleCheck.provider(new ServiceFactory(this, 239));
    binding243 = new ServiceFactory(this, 243);
    binding245 = DoubleCheck.provider(new ServiceFactory(this, 245));
    binding244 = DoubleCheck.provider(new ServiceFactory(this, 244));
    binding248 = DoubleCheck.provider(new ServiceFactory(this, 248));
    binding247 = DoubleCheck.provider(new ServiceFactory(this, 247));
    binding249 = DoubleCheck.provider(new ServiceFactory(this, 249));
    binding246 = DoubleCheck.provider(new ServiceFactory(this, 246));
    binding250 = DoubleCheck.provider(new ServiceFactory(this, 250));
    binding251 = new ServiceFactory(this, 251);
    binding253 = new ServiceFactory(this, 253);
    binding252 = new ServiceFactory(this, 252);
    binding254 = DoubleCheck.provider(new ServiceFactory(this, 254));
    binding256 = new ServiceFactory(this, 256);
    binding255 = DoubleCheck.provider(new ServiceFactory(this, 255));
    binding257 = SingleCheck.provider(new ServiceFactory(this, 257));
    binding258 = DoubleCheck.provider(new ServiceFactory(this, 258));
    binding259 = SingleCheck.provider(new ServiceFactory(this, 259));
    binding262 = SingleCheck.provider(new ServiceFactory(this, 262));
    binding263 = SingleCheck.provider(new ServiceFactory(this, 263));
    binding265 = DoubleCheck.provider(new ServiceFactory(this, 265));
    binding264 = DoubleCheck.provider(new ServiceFactory(this, 264));
    binding261 = DoubleCheck.provider(new ServiceFactory(this, 261));
    binding267 = DoubleCheck.provider(new ServiceFactory(this, 267));
    binding266 = new ServiceFactory(this, 266);
    scopedBinding266 = DoubleCheck.provider(binding266);
    binding268 = new ServiceFactory(this, 268);
    binding270 = DoubleCheck.provider(new ServiceFactory(this, 270));
    binding271 = DoubleCheck.provider(new ServiceFactory(this, 271));
    binding272 = new ServiceFactory(this, 272);
    binding273 = new ServiceFactory(this, 273);
    binding274 = new ServiceFactory(this, 274);
    binding275 = new ServiceFactory(this, 275);
    binding276 = new ServiceFactory(this, 276);
    binding277 = new ServiceFactory(this, 277);
    binding278 = new ServiceFactory(this, 278);
    binding279 = new ServiceFactory(this, 279);
    binding280 = DoubleCheck.provider(new ServiceFactory(this, 280));
    binding281 = new ServiceFactory(this, 281);
    binding283 = DoubleCheck.provider(new ServiceFactory(this, 283));
    binding282 = DoubleCheck.provider(new ServiceFactory(this, 282));
    binding285 = SingleCheck.provider(new ServiceFactory(this, 285));
    binding284 = SingleCheck.provider(new ServiceFactory(this, 284));
    binding287 = new ServiceFactory(this, 287);
    binding288 = new ServiceFactory(this, 288);
    scopedBinding288 = DoubleCheck.provider(binding288);
    // Bare factory used both as accessibilityShimProvider and by
    // isBridgedNotificationSoundsEnabled(), so each flag check resolves a new CustomizableConfig
    // from case 290.
    binding290 = new ServiceFactory(this, 290);
    binding289 = SingleCheck.provider(new ServiceFactory(this, 289));
    binding292 = SingleCheck.provider(new ServiceFactory(this, 292));
    binding293 = SingleCheck.provider(new ServiceFactory(this, 293));
    binding291 = DoubleCheck.provider(new ServiceFactory(this, 291));
    binding286 = DoubleCheck.provider(new ServiceFactory(this, 286));
    binding294 = DoubleCheck.provider(new ServiceFactory(this, 294));
    binding295 = DoubleCheck.provider(new ServiceFactory(this, 295));
    binding296 = DoubleCheck.provider(new ServiceFactory(this, 296));
    binding297 = SingleCheck.provider(new ServiceFactory(this, 297));
    binding298 = SingleCheck.provider(new ServiceFactory(this, 298));
    binding299 = new ServiceFactory(this, 299);
    binding301 = new ServiceFactory(this, 301);
    binding302 = DoubleCheck.provider(new ServiceFactory(this, 302));
    binding300 = SingleCheck.provider(new ServiceFactory(this, 300));
    binding303 = SingleCheck.provider(new ServiceFactory(this, 303));
    binding304 = DoubleCheck.provider(new ServiceFactory(this, 304));
    binding306 = new ServiceFactory(this, 306);
    binding305 = new ServiceFactory(this, 305);
    binding307 = DoubleCheck.provider(new ServiceFactory(this, 307));
    binding309 = new ServiceFactory(this, 309);
    binding310 = new ServiceFactory(this, 310);
    binding311 = new ServiceFactory(this, 311);
    binding313 = new ServiceFactory(this, 313);
    // Like scopedBinding108, this scoped wrapper is a SingleCheck rather than a DoubleCheck.
    scopedBinding313 = SingleCheck.provider(binding313);
    binding312 = DoubleCheck.provider(new ServiceFactory(this, 312));
    binding315 = new ServiceFactory(this, 315);
    binding316 = DoubleCheck.provider(new ServiceFactory(this, 316));
    binding314 = DoubleCheck.provider(new ServiceFactory(this, 314));
    binding308 = DoubleCheck.provider(new ServiceFactory(this, 308));
    binding318 = new ServiceFactory(this, 318);
    binding317 = DoubleCheck.provider(new ServiceFactory(this, 317));
    binding319 = DoubleCheck.provider(new ServiceFactory(this, 319));
    binding320 = DoubleCheck.provider(new ServiceFactory(this, 320));
    binding321 = new ServiceFactory(this, 321);
    binding322 = DoubleCheck.provider(new ServiceFactory(this, 322));
    binding323 = new ServiceFactory(this, 323);
    binding324 = new ServiceFactory(this, 324);
    binding325 = DoubleCheck.provider(new ServiceFactory(this, 325));
    binding326 = new ServiceFactory(this, 326);
    binding327 = DoubleCheck.provider(new ServiceFactory(this, 327));
    binding329 = DoubleCheck.provider(new ServiceFactory(this, 329));
    binding330 = new ServiceFactory(this, 330);
    binding328 = DoubleCheck.provider(new ServiceFactory(this, 328));
    binding331 = new ServiceFactory(this, 331);
    binding332 = DoubleCheck.provider(new ServiceFactory(this, 332));
    binding333 = new ServiceFactory(this, 333);
    binding335 = DoubleCheck.provider(new ServiceFactory(this, 335));
    binding334 = DoubleCheck.provider(new ServiceFactory(this, 334));
    binding336 = DoubleCheck.provider(new ServiceFactory(this, 336));
    binding337 = DoubleCheck.provider(new ServiceFactory(this, 337));
    binding338 = DoubleCheck.provider(new ServiceFactory(this, 338));
    binding339 = DoubleCheck.provider(new ServiceFactory(this, 339));
    binding340 = DoubleCheck.provider(new ServiceFactory(this, 340));
    binding341 = new ServiceFactory(this, 341);
    binding342 = DoubleCheck.provider(new ServiceFactory(this, 342));
    binding343 = DoubleCheck.provider(new ServiceFactory(this, 343));
    binding344 = DoubleCheck.provider(new ServiceFactory(this, 344));
    binding345 = new ServiceFactory(this, 345);
    binding346 = new ServiceFactory(this, 346);
    binding347 = DoubleCheck.provider(new ServiceFactory(this, 347));
    binding348 = new ServiceFactory(this, 348);
    binding349 = new ServiceFactory(this, 349);
    binding350 = DoubleCheck.provider(new ServiceFactory(this, 350));
    binding351 = SingleCheck.provider(new ServiceFactory(this, 351));
    binding352 = SingleCheck.provider(new ServiceFactory(this, 352));
    binding353 = DoubleCheck.provider(new ServiceFactory(this, 353));
    binding354 = DoubleCheck.provider(new ServiceFactory(this, 354));
    binding355 = new ServiceFactory(this, 355);
    binding356 = new ServiceFactory(this, 356);
    scopedBinding356 = DoubleCheck.provider(binding356);
    binding357 = DoubleCheck.provider(new ServiceFactory(this, 357));
    binding358 = SingleCheck.provider(new ServiceFactory(this, 358));
    binding359 = DoubleCheck.provider(new ServiceFactory(this, 359));
    binding361 = new ServiceFactory(this, 361);
    scopedBinding361 = DoubleCheck.provider(binding361);
    binding362 = DoubleCheck.provider(new ServiceFactory(this, 362));
    binding363 = DoubleCheck.provider(new ServiceFactory(this, 363));
    binding364 = DoubleCheck.provider(new ServiceFactory(this, 364));
    binding365 = DoubleCheck.provider(new ServiceFactory(this, 365));
    binding366 = new ServiceFactory(this, 366);
    binding367 = DoubleCheck.provider(new ServiceFactory(this, 367));
    binding368 = new ServiceFactory(this, 368);
    binding371 = new ServiceFactory(this, 371);
    // Placeholder for id 369. binding372, binding370 and binding373 are created before its
    // delegate is attached.
    binding369 = new DelegateFactory();
    binding372 = new ServiceFactory(this, 372);
    binding370 = new ServiceFactory(this, 370);
    binding373 = new ServiceFactory(this, 373);
    // Unlike the other placeholders, whose delegates are DoubleCheck wrappers, this delegate is
    // the bare factory, so every get() on binding369 reaches case 369 again with no cached value.
    DelegateFactory.setDelegate(binding369, new ServiceFactory(this, 369));
    binding374 = DoubleCheck.provider(new ServiceFactory(this, 374));
    binding375 = DoubleCheck.provider(new ServiceFactory(this, 375));
    // The named fields share the providers of their factory ids (scoped where a scoped field exists).
    scheduledExecutorProvider = binding140;
    // binding2 is a DoubleCheck, so loggerProvider, tileRenderer() and bindingsBundle() all
    // receive the same instance.
    loggerProvider = binding2;
    packageCheckerProvider = binding30;
    packageManagerProvider = binding31;
    feedCacheProvider = binding33;
    // The scoped wrapper is aliased, not binding34, so all users of streamItemLoaderProvider share
    // one instance.
    streamItemLoaderProvider = scopedBinding34;
    watchStreamDatabaseProvider = binding35;
    streamControllerProvider = binding42;
    offBodyDependencyProvider = binding43;
    offBodyMonitorProvider = binding44;
    offBodyStateProvider = binding46;
    streamUpdaterProvider = binding48;
    alertDependencyProvider = binding50;
    streamExporterProvider = binding52;
    channelRegistryProvider = binding56;
    wearDetectorProvider = binding60;
    offBodyLoggerProvider = binding61;
    offBodySettingsProvider = binding62;
    offBodyPreferencesProvider = binding65;
    offBodyEnabledProvider = binding67;
    alertPolicyProvider = binding71;
    notificationSinkProvider = binding73;
    vibrationPolicyProvider = binding75;
    componentCheckerProvider = binding80;
    complicationServiceProvider = binding81;
    // binding86 is bare, so unlike most aliases here this provider yields a new ConfigRegistry on
    // every get().
    settingsStoreProvider = binding86;
    complicationFlagProvider = binding87;
    complicationRequesterProvider = binding92;
    complicationPreferencesProvider = binding94;
    featureFlagsProvider = binding99;
    tileManagerProvider = binding100;
    tileBindingCacheProvider = binding102;
    // bindingsBundle() passes this same scopedBinding114 to DoubleCheck.lazy, which returns a
    // DoubleCheck unchanged, so the bundle and tileRefresherProvider share one instance.
    tileRefresherProvider = scopedBinding114;
    packageTrackerProvider = binding118;
    handlerProvider = scopedBinding135;
    primesThreadConfigProvider = binding142;
    metricDependenciesProvider = binding145;
    samplingConfigProvider = binding156;
    randomProvider = binding160;
    samplingRandomProvider = binding162;
    cpuConfigProvider = binding169;
    batteryConfigProvider = binding173;
    batteryNotifierProvider = binding180;
    jankConfigProvider = binding186;
    imageProvider = scopedBinding235;
    complicationInfoProvider = binding236;
    ambientDelegateProvider = binding245;
    ambientControllerProvider = binding250;
    complicationNotifierProvider = binding267;
    carrierInfoProvider = binding282;
    phoneStateProvider = binding284;
    voiceOptionsProvider = binding289;
    bitmapCacheProvider = binding295;
    callFlagsProvider = binding297;
    wearUtilsProvider = binding29;
    streamWearUtilsProvider = binding128;
    accessibilityManagerProvider = binding293;
    batteryStatusManagerProvider = binding280;
    carrierConfigManagerProvider = binding283;
    complicationManagerProvider = binding83;
    offBodyListenerProvider = binding58;
    primesClockProvider = binding161;
    // The same SingleCheck that settingsManager() resolves for its DeviceInfo argument.
    clockOverrideProvider = binding20;
    tilePackageManagerProvider = binding31;
    voiceControllerProvider = binding291;
    lifecycleTrackerProvider = binding155;
    primesLifecycleProvider = binding158;
    samplingSourceProvider = binding157;
    primesExecutorProvider = binding153;
    streamFlagProvider = binding274;
    alertShimProvider = binding54;
    controllerShimProvider = binding265;
    accessibilityShimProvider = binding290;
    ambientStreamHelperProvider = binding246;
    systemInfoProvider = binding264;
    complicationConfigProvider = binding78;
    featureInfoProvider = binding10;
    complicationInfoCacheProvider = binding255;
    complicationShimProvider = scopedBinding91;
    networkMetricServiceProvider = binding214;
    alertSettingsProvider = binding242;
    alertHelperProvider = binding241;
    offBodyAlertingFilterProvider = binding59;
    rateLimiterProvider = binding159;
    metricServicesProvider = binding143;
    metricTransmitterProvider = binding148;
    transmittersProvider = binding147;
    recorderFactoryProvider = binding146;
    stamperProvider = binding149;
    optionalConfigProvider = binding150;
    versionNameProvider = binding151;
    cpuOptionsProvider = binding171;
    batteryOptionsProvider = binding175;
    batteryMonitorProvider = binding176;
    crashMetricServiceProvider = binding187;
    crashOptionsProvider = binding188;
    timerOptionsProvider = binding202;
    storageOptionsProvider = binding208;
    traceServiceProvider = binding210;
    traceOptionsProvider = binding211;
    networkCollectorProvider = binding215;
    networkOptionsProvider = binding216;
    leakOptionsProvider = binding221;
  }

  // Moved from AppComponent: nothing calls these members and the types they name are declared
  // nowhere in the project.
  static DeviceTracker deviceTracker(AppComponent component) {
    // The static form reads the Context from the given component's contextProvider rather than
    // from this object. The cast throws ClassCastException if that provider yields anything else.
    Context context = (Context) component.contextProvider.get();
    DeviceTracker tracker = DeviceTracker.HOLDER.get(context);
    // checkNotNullFromProvides throws NullPointerException when the holder returns null, so
    // callers never receive a null tracker.
    Preconditions.checkNotNullFromProvides(tracker);
    return tracker;
  }

  private final CoreServicesFlagsFour coreServicesFlags() {
    // A new CoreServicesFlagsFour is built on every call, so each of the flag methods below builds
    // its own before reading one flag from its flagSource.
    Context context = (Context) contextProvider.get();
    return new CoreServicesFlagsFour(context);
  }

  public final Object aggregateService() {
    Provider binding153 = this.binding153;
    // ProviderOfLazy turns the bare binding188 into a provider of Lazy values: each get() on it
    // yields a new Lazy that runs case 188 at most once. The other three providers are passed
    // without being resolved, so nothing is created here.
    Provider lazyBinding188 = ProviderOfLazy.create(binding188);
    Provider binding145 = this.binding145;
    Provider binding191 = this.binding191;
    return new AggregateService(binding153, lazyBinding188, binding145, binding191);
  }

  public final Object contextBoundService() {
    // binding216 is passed as an unresolved bare provider, while the Context is resolved now.
    Provider binding216 = this.binding216;
    Context context = (Context) contextProvider.get();
    return new ContextBoundService(binding216, context);
  }

  public final Object settingsRepository() {
    Context context = (Context) contextProvider.get();
    // binding165 is a DoubleCheck passed as a provider, so the data source resolves the shared
    // instance only when it calls get().
    Provider binding165 = this.binding165;
    SettingsDataSource dataSource = new SettingsDataSource(context, binding165);
    return new SettingsRepository(dataSource);
  }

  public final Object preferencesController() {
    // preferenceSource() builds a new PreferenceSource on each call, and it is combined with
    // vibrationFeedback()'s result. ModeController is also built from a Context with 1 or 2 in
    // defaultController() and contextController().
    DevicePreferencesGroup devicePreferencesGroup = PreferenceGroups.combine(preferenceSource(), vibrationFeedback());
    return new ModeController(devicePreferencesGroup, 0);
  }

  public final Object settingsStore() {
    // binding182 is a DoubleCheck, so every Lazy this provider hands out resolves to the same
    // cached instance.
    Provider lazyBinding182 = ProviderOfLazy.create(binding182);
    Provider binding140 = this.binding140;
    Provider binding183 = this.binding183;
    return new SettingsStore(lazyBinding182, binding140, binding183);
  }

  public final Set itemsForPlatform() {
    Provider binding144 = this.binding144;
    ImmutableSet items;
    // The set depends on the platform level: on API 30 and above it holds binding144's single
    // instance, while on API 29 it is empty and binding144 is never resolved.
    if (Build.VERSION.SDK_INT >= 30) {
      items = ImmutableSet.of((RegisteredItem) binding144.get());
    } else {
      items = ImmutableSet.of();
    }
    Preconditions.checkNotNullFromProvides(items);
    return items;
  }

  public final Set itemsOfBinding170() {
    // Guava's Optional.of throws NullPointerException when binding169 is null, so the method fails
    // before resolving binding170 if binding169 was never created. The returned set always has
    // exactly one element.
    Optional.of(binding169);
    return ImmutableSet.of((RegisteredItem) binding170.get());
  }

  public final Set itemsOfBinding187() {
    Optional.of(binding186);
    return ImmutableSet.of((RegisteredItem) binding187.get());
  }

  /**
   * binding174 is the placeholder whose delegate the constructor attaches. Before that, the get()
   * below throws IllegalStateException.
   */
  public final Set itemsOfBinding174() {
    Optional.of(binding173);
    return ImmutableSet.of((RegisteredItem) binding174.get());
  }

  public final Set registrationItems() {
    // The returned set is ImmutableSet.of() in every case. binding192 is still resolved on
    // each call before that happens.
    Registration registration = (Registration) binding192.get();
    ImmutableSet empty = ImmutableSet.of();
    Preconditions.checkNotNullFromProvides(empty);
    return empty;
  }

  public final Set itemsOfBinding201() {
    Optional.of(binding200);
    return ImmutableSet.of((RegisteredItem) binding201.get());
  }

  public final Set itemsOfBinding213() {
    // binding204 and binding205 are checked for null the same way. optionalItems() runs before
    // binding213 is resolved, and the returned set still holds only binding213's instance.
    Optional.of(binding204);
    Optional.of(binding205);
    optionalItems();
    return ImmutableSet.of((RegisteredItem) binding213.get());
  }

  public final Set itemsOfBinding206() {
    Optional.of(binding205);
    return ImmutableSet.of((RegisteredItem) binding206.get());
  }

  public final void injectManagedService(ManagedService service) {
    // DoubleCheck.lazy returns scopedBinding134 itself because it is already a DoubleCheck, so
    // every injected service shares one instance, created on the first get() through any of them.
    service.surfaceController = (SurfaceController) binding78.get();
    service.lazyDependency = DoubleCheck.lazy(scopedBinding134);
  }

  public final boolean isBridgedNotificationSoundsEnabled() {
    Context context = (Context) contextProvider.get();
    // getCustomizable receives the current Context and the bridged-notification-sounds key. Which
    // config answers depends on case 290, resolved anew on each call.
    return ((CustomizableConfig) binding290.get()).getCustomizable(context, CustomizableConfigFlags.CUSTOMIZABLE_ENABLE_BRIDGED_NOTIFICATION_SOUNDS);
  }

  public final boolean isMeDeviceSyncEnabled() {
    Context context = (Context) this.contextProvider.get();
    ContextFlag flag = CoreServicesFlagsTwo.ME_DEVICE_SYNC;
    // The flag is read with the component's Context. The cast unboxes nothing but the caller's
    // boolean return does, so a null flag value would throw NullPointerException there.
    return (Boolean) CoreServicesFlagsTwo.ME_DEVICE_SYNC.get(context);
  }

  public final boolean isMeDeviceTypeOverrideEnabled() {
    CoreServicesFlagsFour flags = coreServicesFlags();
    // Each of these flag methods reads its flag from the flagSource of a freshly built
    // CoreServicesFlagsFour.
    return (Boolean) CoreServicesFlagsFour.ME_DEVICE_TYPE_OVERRIDE.get(flags.flagSource);
  }

  public final boolean isClearOobeFlagForBlackoutTestsEnabled() {
    CoreServicesFlagsFour flags = coreServicesFlags();
    return (Boolean) CoreServicesFlagsFour.CLEAR_OOBE_FLAG_FOR_BLACKOUT_TESTS.get(flags.flagSource);
  }

  public final boolean isCloudMigrationDialogsEnabled() {
    CoreServicesFlagsFour flags = coreServicesFlags();
    return (Boolean) CoreServicesFlagsFour.CLOUD_MIGRATION_DIALOGS.get(flags.flagSource);
  }

  public final boolean isCloudPairEnabled() {
    CoreServicesFlagsFour flags = coreServicesFlags();
    return (Boolean) CoreServicesFlagsFour.CLOUD_PAIR.get(flags.flagSource);
  }

  public final boolean isAccountCreationAssistantUiDisabled() {
    CoreServicesFlagsFour flags = coreServicesFlags();
    return (Boolean) CoreServicesFlagsFour.ACCOUNT_CREATION_ASSISTANT_UI_DISABLED.get(flags.flagSource);
  }

  public final boolean isCloudMigrationCtwEnabled() {
    CoreServicesFlagsFour flags = coreServicesFlags();
    return (Boolean) CoreServicesFlagsFour.CLOUD_MIGRATION_CTW.get(flags.flagSource);
  }

  public final boolean isCloudDeviceSetupWebviewEnabled() {
    // Delegates with the component's Context to DeviceSetupFlags and returns its answer unchanged.
    return DeviceSetupFlags.isCloudDeviceSetupWebviewEnabled((Context) contextProvider.get());
  }

  public final ContextHandle primaryHandle() {
    // primaryHandle() and secondaryHandle() differ only in which ContextHandles factory they call
    // with the same Context.
    return ContextHandles.primary((Context) contextProvider.get());
  }

  public final ContextHandle secondaryHandle() {
    return ContextHandles.secondary((Context) contextProvider.get());
  }

  /**
   * The database is checked before settingsDao() is called on it. Each call also creates a new
   * ProtogenCoroutineDispatcher.
   */
  public final SettingsStore createSettingsStore() {
    SettingsDatabase database = (SettingsDatabase) binding15.get();
    // Dagger's checkNotNull throws NullPointerException with the message "settingsDatabase" when
    // binding15 yields null, before getSettingDao() is called on it.
    Preconditions.checkNotNull(database, "settingsDatabase");
    SettingDao settingsDao = database.getSettingDao();
    Preconditions.checkNotNullFromProvides(settingsDao);
    ProtogenCoroutineDispatcher runner = coroutineRunner();
    // binding16 is a DoubleCheck, so this store and settingsManager() receive the same
    // SettingsObserver instance, although each gets its own dispatcher.
    SettingsObserver observer = (SettingsObserver) binding16.get();
    return new SettingsStore(settingsDao, runner, observer);
  }

  public final PreferenceSource preferenceSource() {
    Context context = (Context) contextProvider.get();
    // The registry comes from bare binding86 and is new on each call, while the store comes from
    // cached binding106 and is shared. watchFaceSettings() follows the same split and adds the
    // cached SharedPreferences from binding94.
    ConfigRegistry registry = (ConfigRegistry) binding86.get();
    SettingsStore store = (SettingsStore) binding106.get();
    return new PreferenceSource(context, registry, store);
  }

  public final ProtogenCoroutineDispatcher coroutineRunner() {
    // The Optional is always present here. Each call builds a new ProtogenCoroutineDispatcher, so
    // settingsManager and createSettingsStore never share one.
    Optional executor = Optional.of(((ExecutorHolder) binding14.get()).executor());
    return new ProtogenCoroutineDispatcher(ExecutorsKt.from((Executor) executor.get()));
  }

  public final SourceRegistry sourceRegistry() {
    // Eight sources are resolved in a fixed order and passed to SourceRegistry in that order.
    // Guava's ImmutableList.of throws NullPointerException if any of them is null. binding68,
    // binding69 and binding70 are SingleCheck, and the others are DoubleCheck.
    TileDataSource dataSource = (TileDataSource) binding66.get();
    TileStateSource stateSource = (TileStateSource) binding58.get();
    TileLayoutSource layoutSource = (TileLayoutSource) binding61.get();
    TilePreviewSource previewSource = (TilePreviewSource) binding65.get();
    TileConfigSource configSource = (TileConfigSource) binding67.get();
    TileConfigSource configSource2 = (TileConfigSource) binding68.get();
    TileConfigSource configSource3 = (TileConfigSource) binding69.get();
    TileConfigSource configSource4 = (TileConfigSource) binding70.get();
    ImmutableList sources = ImmutableList.of(dataSource, stateSource, layoutSource, previewSource, configSource, configSource2, configSource3, configSource4);
    // The registry built from the list is passed to a second SourceRegistry constructor, and only
    // that outer registry is returned.
    SourceRegistry registry = new SourceRegistry(sources);
    return new SourceRegistry(registry);
  }

  public final LoggingClient loggingClient() {
    Context context = (Context) contextProvider.get();
    // binding4 is a DoubleCheck, so every LoggingClient shares one ClearcutEventLogger and differs
    // only by construction time.
    ClearcutEventLogger logger = (ClearcutEventLogger) binding4.get();
    return new LoggingClient(context, logger);
  }

  public final PhenotypeConfig getPhenotypeConfig() {
    Context context = (Context) contextProvider.get();
    // The holder is asked with the component's Context, and the result is cast to PhenotypeConfig.
    // packageConfig() below does the same with PackageConfigs.
    return (PhenotypeConfig) PhenotypeConfigs.HOLDER.get(context);
  }

  public final PackageConfig packageConfig() {
    Context context = (Context) contextProvider.get();
    return (PackageConfig) PackageConfigs.HOLDER.get(context);
  }

  public final MediaComplicationSource mediaComplicationSource() {
    Context context = (Context) contextProvider.get();
    // binding112 is bare, so DoubleCheck.lazy wraps it in a new DoubleCheck each call: each
    // MediaComplicationSource runs case 112 at most once, and only when it first uses the Lazy.
    Lazy lazyBinding112 = DoubleCheck.lazy(binding112);
    Context serviceContext = (Context) contextProvider.get();
    // The ComponentName is built from the class name as a string with the component's Context,
    // naming the imported CurrentMediaProviderService.
    ComponentName name = new ComponentName(serviceContext, "com.google.android.clockwork.home.complications.providers.CurrentMediaProviderService");
    Boolean enabled = (Boolean) binding40.get();
    return new MediaComplicationSource(context, lazyBinding112, name, enabled);
  }

  public final WatchFaceSettings watchFaceSettings() {
    Context context = (Context) contextProvider.get();
    ConfigRegistry registry = (ConfigRegistry) binding86.get();
    SettingsStore store = (SettingsStore) binding106.get();
    SharedPreferences preferences = (SharedPreferences) binding94.get();
    return new WatchFaceSettings(context, registry, store, preferences);
  }

  public final TileScope tileScope() {
    // The bridge comes from cached binding133, while componentBridge() builds a new
    // ComponentBridge around rootComponent on each call.
    ComponentBridge bridge = (ComponentBridge) binding133.get();
    return new TileScope(bridge);
  }

  public final TileRenderer tileRenderer() {
    Context context = (Context) contextProvider.get();
    TimeSource timeSource = (TimeSource) binding26.get();
    ConfigValues configValues = (ConfigValues) binding2.get();
    // All three values besides the Context come from DoubleCheck bindings, so every renderer
    // shares them.
    SourceRegistry registry = (SourceRegistry) binding82.get();
    return new TileRenderer(context, timeSource, configValues, registry);
  }

  public final TileSettings tileSettings() {
    Context context = (Context) contextProvider.get();
    return (TileSettings) TileSettingsStore.HOLDER.get(context);
  }

  public final HostHandle hostHandle() {
    WatchHost host = (WatchHost) binding5.get();
    // binding5 is resolved first, but the handle comes from the static WatchHost.currentHandle()
    // and not from that instance. A null handle throws NullPointerException in the next line.
    HostHandle handle = WatchHost.currentHandle();
    Preconditions.checkNotNullFromProvides(handle);
    return handle;
  }

  public final HistoryTracker historyTracker() {
    Provider binding139 = this.binding139;
    int marker = HistoryTracker.MARKER;
    // binding139 is bare, so each tracker gets a store newly produced by case 139, and a null
    // store throws before the tracker is built.
    HistoryStore store = (HistoryStore) binding139.get();
    Preconditions.checkNotNullFromProvides(store);
    return new HistoryTracker(store);
  }

  public final Object remoteClient() {
    String name = (String) binding151.get();
    Context context = (Context) contextProvider.get();
    // A new FeedbackHelper is built from the Context on each call. binding171 is bare and passed
    // unresolved, so RemoteClient reaches case 171 whenever it calls get().
    FeedbackHelper feedbackHelper = new FeedbackHelper(context);
    DeviceInfo deviceInfo = (DeviceInfo) binding161.get();
    Provider binding171 = this.binding171;
    return new RemoteClient(name, feedbackHelper, binding171);
  }

  static ContextHandle primaryHandleOf(AppComponent component) {
    // Static form for callers that hold only an AppComponent: it returns that component's primary
    // handle.
    return component.primaryHandle();
  }

  public final Object contextController() {
    Context context = (Context) contextProvider.get();
    return new ModeController(context, 2);
  }

  public final Object assembledComponent() {
    // binding155 is resolved now and cast, while binding220, binding223 and binding224 are passed
    // as providers for ComponentFactories to resolve.
    return ComponentFactories.create((PlayServicesComponent) binding155.get(), binding220, binding223, binding224);
  }

  public final CoreConfig coreConfig() {
    // binding41 is bare, so this and errorReporter() each run case 41 again and read a field of
    // two different CoreModule results.
    return ((CoreModule) binding41.get()).coreConfig;
  }

  public final RegistryClient lazyRegistryClient() {
    Context context = (Context) contextProvider.get();
    // The registry is not resolved here. Each RegistryClient gets its own lazy wrapper over bare
    // binding86, while registryClient() resolves its group from cached binding107 immediately.
    Lazy lazyBinding86 = DoubleCheck.lazy(binding86);
    return new RegistryClient(context, lazyBinding86, 1);
  }

  public final ModeController defaultController() {
    Context context = (Context) contextProvider.get();
    return new ModeController(context, 1);
  }

  public final SettingsRepository createSettingsRepository() {
    // The SingleCheck binding160 is passed unresolved, so the repository decides when the shared
    // value is created.
    return new SettingsRepository(binding160);
  }

  public final ErrorReporter errorReporter() {
    return ((CoreModule) binding41.get()).errorReporter;
  }

  public final SubcomponentFactory subcomponentFactory() {
    return new SubcomponentFactory(rootComponent);
  }

  public final FeedbackHelper feedbackHelper() {
    Context context = (Context) contextProvider.get();
    // binding39 is a SingleCheck, so helpers built here share one HapticsConfig once it is stored.
    HapticsConfig hapticsConfig = (HapticsConfig) binding39.get();
    return new FeedbackHelper(context, hapticsConfig);
  }

  public final SettingsStore alarmSettingsStore() {
    Context context = (Context) contextProvider.get();
    // binding262 is a SingleCheck, so all stores built here share the AlarmManager it caches.
    AlarmManager manager = (AlarmManager) binding262.get();
    ComponentBridge bridge = (ComponentBridge) binding119.get();
    return new SettingsStore(context, manager, bridge);
  }

  public final ComponentBridge componentBridge() {
    return new ComponentBridge(rootComponent);
  }

  public final BindingsBundle bindingsBundle() {
    // Wrappers over DoubleCheck bindings such as binding2 or scopedBinding114 are the same object
    // as the binding, so the bundle shares the component's instances. Over bare factories,
    // DelegateFactory or SingleCheck, such as binding10, binding32 or binding259, DoubleCheck.lazy
    // makes a new wrapper each call. binding105, binding111, binding252 and binding257 are passed
    // as bare providers.
    return new BindingsBundle(DoubleCheck.lazy(binding8), DoubleCheck.lazy(binding2), DoubleCheck.lazy(binding9),
        DoubleCheck.lazy(binding10), DoubleCheck.lazy(binding12), DoubleCheck.lazy(binding24),
        DoubleCheck.lazy(binding22), DoubleCheck.lazy(binding32), DoubleCheck.lazy(binding77),
        DoubleCheck.lazy(binding87), DoubleCheck.lazy(binding88), DoubleCheck.lazy(binding89),
        binding105, binding111, DoubleCheck.lazy(scopedBinding114), DoubleCheck.lazy(binding124),
        DoubleCheck.lazy(binding129), DoubleCheck.lazy(scopedBinding117), DoubleCheck.lazy(binding131),
        DoubleCheck.lazy(binding14), DoubleCheck.lazy(binding132), DoubleCheck.lazy(scopedBinding134),
        DoubleCheck.lazy(binding96), DoubleCheck.lazy(binding138), DoubleCheck.lazy(binding234),
        DoubleCheck.lazy(binding238), DoubleCheck.lazy(binding239), DoubleCheck.lazy(binding48),
        DoubleCheck.lazy(binding243), DoubleCheck.lazy(binding244), DoubleCheck.lazy(binding246),
        DoubleCheck.lazy(binding250), DoubleCheck.lazy(binding251), binding252,
        DoubleCheck.lazy(binding28), DoubleCheck.lazy(binding27), DoubleCheck.lazy(binding127),
        DoubleCheck.lazy(binding254), DoubleCheck.lazy(binding126), DoubleCheck.lazy(binding35),
        DoubleCheck.lazy(binding255), binding257, DoubleCheck.lazy(binding41),
        DoubleCheck.lazy(binding29), DoubleCheck.lazy(binding258), DoubleCheck.lazy(binding259));
  }

  public final RegistryClient registryClient() {
    Context context = (Context) contextProvider.get();
    // The group is resolved now from cached binding107. This constructor takes 0 where
    // lazyRegistryClient() passes 1 with a Lazy.
    DevicePreferencesGroup devicePreferencesGroup = (DevicePreferencesGroup) binding107.get();
    return new RegistryClient(context, devicePreferencesGroup, 0);
  }

  public final SurfaceController surfaceController() {
    // Returns the same cached instance that injectManagedService() assigns to each service.
    return (SurfaceController) binding78.get();
  }

  public final ViewRegistry viewRegistry() {
    // Reads the scoped wrapper, so all callers share one ViewRegistry, unlike holders of bare
    // binding136.
    return (ViewRegistry) scopedBinding136.get();
  }

  public final DeviceInfoSource deviceInfoSource() {
    Context context = (Context) contextProvider.get();
    DeviceInfo deviceInfo = (DeviceInfo) binding161.get();
    Provider binding165 = this.binding165;
    // binding165 is passed as a provider, so the source reaches the cached instance only when it
    // calls get().
    return new DeviceInfoSource(context, binding165);
  }

  /**
   * Five values are resolved now from their bindings, and a new ProtogenCoroutineDispatcher is added on each
   * call.
   */
  public final SettingsManager settingsManager() {
    // Arguments are resolved left to right, and the dispatcher comes last from a new
    // coroutineRunner() call. binding20 is a SingleCheck, while the other four are DoubleCheck.
    return new SettingsManager((SettingsReader) binding18.get(), (SettingsObserver) binding16.get(),
        (SettingsWriter) binding19.get(), (DeviceInfo) binding20.get(), (SettingsMigrator) binding21.get(),
        coroutineRunner());
  }

  public final Object contextService() {
    // A new ContextService around the component's Context is built on each call.
    Context context = (Context) contextProvider.get();
    return new ContextService(context);
  }

  // Moved from AppComponent (and ReceiverEntryPoint): nothing calls it. The system UI's calendar
  // receiver injects through its own CalendarProviderChangeInjector, not through this component.
  public final void injectCalendarProviderChangeEventReceiver(CalendarProviderChangeEventReceiver receiver) {
    // A bound method reference evaluates its receiver once, so DoubleCheck.lazy runs here at
    // injection and each of these fields reuses that one Lazy on every call. binding261 and
    // scopedBinding266 are already DoubleCheck, so lazy returns them unchanged and the receiver
    // shares their cached instances.
    receiver.metricsProvider = DoubleCheck.lazy(binding119)::get;
    receiver.syncerProvider = DoubleCheck.lazy(binding261)::get;
    receiver.notifierProvider = DoubleCheck.lazy(scopedBinding266)::get;
    // calendarPackageFlag receives the bare binding268 factory, not a lazy wrapper like the three
    // fields above.
    receiver.calendarPackageFlag = binding268::get;
  }
}
