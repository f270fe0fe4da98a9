/*
 * Hosts the contacts screen: onCreate wires the list, search bar, status views and a
 * ContactsPresenter, then hands the launch intent to handleIntent. handleIntent picks the
 * presenter's mode and the screen's actionState from the intent's category, action and extras, and
 * later intents are held by onNewIntent until onResume applies them. Search and SMS text come back
 * through onActivityResult as RemoteInput results and go to the presenter. Back presses and rotary
 * scrolls go to the contact-methods drawer first when it is showing. The presenter's phone number,
 * message, selected contact and default state survive recreation through onSaveInstanceState and
 * the end of onCreate, and onDestroy cancels the presenter's loads and shuts down the background
 * executor.
 */
package unnamed;

import com.google.common.base.Strings;
import com.google.common.util.concurrent.ListeningExecutorService;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import android.app.RemoteInput;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.contacts.photo.DefaultPhotoFetcher$UiThreadPoster;
import com.google.android.clockwork.home.contacts.photo.ImageLoader;
import com.google.android.clockwork.home.contacts.photo.PhotoFetcher;
import androidx.wear.complications.ProviderUpdateRequester;

import com.google.android.clockwork.sysui.experiences.contacts.DefaultContactsSmsSender;
import com.google.android.clockwork.sysui.experiences.contacts.types.Contact;
import com.google.common.base.Preconditions;

public class ContactsActivity2 extends FragmentActivity {
	public ContactColors resourceWrapper;
	private ListeningExecutorService backgroundExecutor;
	public PhotoFetcher contactsWatcher;
	/**
	 * actionState 1 is the browse state that shows the search bar; setState writes it, and
	 * handleIntent uses 2 for the complication picker and 3 for the contact-method and SMS flows.
	 */
	public int actionState = 1;
	public ContactsPresenter controller;
	public TextView errorText;
	public TextView statusText;
	public ContactsAdapter adapter;
	public View progressView;
	public View contentView;
	private View headerView;
	/**
	 * May be null; onBackPressed and onGenericMotionEvent treat null as a closed drawer, while
	 * PhoneNumberLoaderCallback requires it to be set by the time phone numbers arrive.
	 */
	public ContactMethodsDrawer searchDelegate;
	private View searchBar;
	/**
	 * Holds an intent from onNewIntent until onResume applies it; null means nothing is pending.
	 */
	private Intent newIntent;
	private RecyclerView contactsList;
	public Timer3 appEnvironment;
	public ContactRepository contactsRepository;
	public TileWrapper contextHelper;
	public Shim featureFlags;
	public boolean iosMode;
	/**
	 * appComponent is dereferenced at the start of onCreate, so it has to be set before the
	 * activity is created.
	 */
	public Shim appComponent;

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so it applies to every view inflated afterwards.
		setTheme(2132083088);
		super.onCreate(savedInstanceState);
		appEnvironment = appComponent.getCurrentNode();
		setContentView(2131624098);
		resourceWrapper = new ContactColors(getResources());

		// findRequiredView fails fast with a NullPointerException when the inflated layout lacks
		// the view, so these fields are never null afterwards.
		contentView = findRequiredView(R.id.contacts_content_view);
		headerView = findRequiredView(R.id.contacts_header_view);
		contactsList = (RecyclerView) findRequiredView(R.id.contacts_list);

		adapter = new ContactsAdapter(this, getLayoutInflater());
		contactsList.setAdapter(adapter);

		ScrollCountListener listener = new ScrollCountListener(this);
		contactsList.addOnScrollListener(listener);

		ScrollJankListener jankListener = new ScrollJankListener(appComponent, "HomeContactsListScrollJank");
		contactsList.addOnScrollListener(jankListener);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		contactsList.setLayoutManager(linearLayoutManager);

		findViewById(android.R.id.content);

		searchBar = findRequiredView(R.id.search_bar);
		searchBar.setOnClickListener(new ButtonClickListener(this, 8));

		statusText = (TextView) findRequiredView(R.id.status);
		progressView = findRequiredView(R.id.spinner);
		errorText = (TextView) findRequiredView(R.id.error);


		// The background executor belongs to this activity and is shut down in onDestroy; the UI
		// executor comes from the same provider and is only passed to the presenter.
		backgroundExecutor = ((ExecutorProvider) ExecutorManager.flags.get(this))
				.createUserSerialExecutor("ContactsBgExecutor");
		final ListeningExecutorService uiExecutor = ((ExecutorProvider) ExecutorManager.flags.get(this))
				.getUiExecutor();
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TelephonyManager.class);
		WearableHelper wearableHelper = new WearableHelper(telephonyManager,
				(BluetoothModeProvider) BluetoothModeManager.LOG.get(this));
		// Read once here, so a change in Bluetooth mode is not seen by this field until the
		// activity is recreated.
		iosMode = wearableHelper.isBluetoothModeTwo();

		TileWrapper contextHelper2 = new TileWrapper((Context) this, (byte[]) null, (char[]) null, (byte[]) null);
		ComponentName componentName = new ComponentName(this, "com.google.android.clockwork.sysui.experiences.contacts.complications.ContactsComplicationProviderService");
		ProviderUpdateRequester complicationSource = WatchFaceUtilKt.createComplicationSource(this, componentName);
		MultiTargetHolder ambientController = new MultiTargetHolder(this, null);

		ContactTapActions cardsDelegate = new ContactTapActions(
				new ContactMessageCallback(contextHelper2, 1)
				, wearableHelper,
				new ActivityIntentLauncher(this, 0),
				getResources(), new ContactActionListener(featureFlags, 1));

		MultiTargetHolder ambientController2 = new MultiTargetHolder(this, null);
		MultiTargetHolder ambientController3 = new MultiTargetHolder(this);
		controller = new ContactsPresenter(
				contactsRepository,
				contextHelper,
				complicationSource,
				uiExecutor,
				ambientController,
				cardsDelegate,
				wearableHelper,
				ambientController2,
				ambientController3,
				featureFlags,
				new DefaultContactsSmsSender(this, new TileWrapper((Context) this, (byte[]) null, (char[]) null, (byte[]) null), new MultiTargetHolder(this))

		);
		// Built after the background executor exists, because the executor is passed in here.
		// No placeholder photo: a photo that cannot be loaded arrives as null, and the callbacks keep
		// the contact's initial.
		contactsWatcher = new PhotoFetcher(() -> null, backgroundExecutor, new DefaultPhotoFetcher$UiThreadPoster(), new ImageLoader(getContentResolver()));

		Intent launchIntent = getIntent();
		// The launch intent is applied before the saved state below, so after recreation the saved
		// phone number, message, contact and default state replace whatever the intent set.
		handleIntent(launchIntent);
		ContactsPresenter controller = this.controller;

		if (savedInstanceState == null) {
			return;
		}

		controller.phoneNumber = (String) savedInstanceState.get("PhoneNumber");
		controller.messageText = (String) savedInstanceState.get("ControllerMessage");
		controller.contact = (Contact) savedInstanceState.get("SelectedContact");
		// The state was saved as a zero-based index in onSaveInstanceState and is mapped back
		// through WearUtils2.enumValues().
		int defaultState = WearUtils2.enumValues()[savedInstanceState.getInt("ContactsActions")];
		controller.defaultState = defaultState;
	}

	@Override
	protected final void onDestroy() {
		ContactsPresenter contactsPresenter = this.controller;
		Shim eventLogger = contactsPresenter.eventLogger;
		int index = contactsPresenter.selectedIndex;
		// The presenter's selectedIndex is logged under the scroll histogram before teardown.
		eventLogger.setFlag(WearHistogram2.CONTACTS_APP_SCROLL, index);
		// Each load field may be null; only loads that were started are cancelled.
		ContactsLoadTask task = contactsPresenter.listLoadTask;
		if (task != null) {
			task.cancel();
		}
		ContactsLoadTask task2 = contactsPresenter.readLoadTask;
		if (task2 != null) {
			task2.cancel();
		}
		ContactsLoadTask task3 = contactsPresenter.detailLoadTask;
		if (task3 != null) {
			task3.cancel();
		}
		contactsPresenter.sectionIndex.close();
		// shutdown makes the executor reject new tasks, including photo loads from
		// contactsWatcher, which shares it.
		this.backgroundExecutor.shutdown();
		super.onDestroy();
	}

	@Override
	protected final void onNewIntent(Intent newIntent) {
		super.onNewIntent(newIntent);
		// The intent is only stored here; onResume runs after onNewIntent and applies it through
		// handleIntent, and setIntent makes getIntent return it from now on.
		this.newIntent = newIntent;
		setIntent(newIntent);
	}

	private final void handleIntent(Intent intent) {
		// onResume passes null when no new intent is pending, which makes this call a no-op.
		if (intent == null) {
			return;
		}

		int defaultState;
		// A launcher start always uses default state 1; any other start reads an index from the
		// contactSpecifyContactMethods extra, and a missing extra picks index 0 of
		// WearUtils2.enumValues().
		if (intent.hasCategory("android.intent.category.LAUNCHER")) {
			defaultState = 1;
		} else {
			int startAction = intent.getIntExtra("contactSpecifyContactMethods", 0);
			int actionType = WearUtils2.enumValues()[startAction];
			defaultState = actionType;
		}
		ContactsPresenter contactsPresenter = this.controller;
		contactsPresenter.defaultState = defaultState;

		// A launcher start ignores action and extras, shows the browse state with the search bar
		// and resets the presenter.
		if (intent.hasCategory("android.intent.category.LAUNCHER")) {
			setState(1);
			contactsPresenter.reset();
			return;
		}
		String message = intent.getStringExtra("messageContent");
		contactsPresenter.messageText = message;

		// nullToEmpty keeps the String switch from throwing on an intent with no action; an empty
		// action falls to the default branch.
		String action = Strings.nullToEmpty(intent.getAction());
		switch (action) {
			// Both contact flows use state 3, which hides the search bar, and store the lookup URI
			// in the presenter's filter, which is empty when the extra is absent.
			case "com.google.android.wearable.contacts.ACTION_CHOOSE_CONTACT_METHODS_FOR_CONTACT":
				setState(3);
				action = Strings.nullToEmpty(intent.getStringExtra("contactLookupUri"));
				contactsPresenter.filter = action;
				contactsPresenter.setMode(3);
				break;
			case "com.google.android.wearable.contacts.ACTION_CHOOSE_CONTACTS_COMPLICATION":
				headerView.setVisibility(View.VISIBLE);
				setState(2);
				int configId = intent.getIntExtra("android.support.wearable.complications.EXTRA_CONFIG_COMPLICATION_ID",
						-1);
				// complicationId is -1 when the extra is missing.
				contactsPresenter.complicationId = configId;
				contactsPresenter.setMode(2);
				break;
			case "com.google.android.wearable.contacts.ACTION_INPUT_SMS_TEXT":
				setState(3);
				action = Strings.nullToEmpty(intent.getStringExtra("contactLookupUri"));
				contactsPresenter.filter = action;
				String phoneNumber = intent.getStringExtra("contactPhone");
				contactsPresenter.phoneNumber = Strings.nullToEmpty(phoneNumber);
				contactsPresenter.setMode(4);
				break;
			// Unknown actions get the same reset as a launcher start and are logged.
			default:
				setState(1);
				contactsPresenter.reset();
				LogUtil.warn("Contacts", "Unexpected action " + action);
		}
	}

	private final void setState(int state) {
		this.actionState = state;
		if (state == 1) {
			searchBar.setVisibility(View.VISIBLE);
		} else {
			searchBar.setVisibility(View.GONE);
		}
	}

	public final View findRequiredView(int id) {
		View view = findViewById(id);
		Preconditions.checkNotNull(view);
		return view;
	}

	@Override
	protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.verboseFormat("Contacts", "onActivityResult %d %d %s",
				Integer.valueOf(requestCode),
				Integer.valueOf(resultCode),
				data);

		String text = null;
		// Request code 1 carries a search query and 2 the text for an SMS, both as RemoteInput
		// results under android.intent.extra.TEXT.
		switch (requestCode) {
			case 1:
				if (resultCode != RESULT_OK || data == null) {
					LogUtil.debugLoggable("Contacts", "Search was cancelled, nothing to do");

					return;
				}
				Bundle results = RemoteInput.getResultsFromIntent(data);
				// remote_input_types is read as bit flags: 4 adds a keyboard-search event and 8 a
				// voice-search event, so 12 logs both on top of the plain search event.
				int inputTypes = data.getIntExtra("remote_input_types", 0);
				if (results == null) {
					LogUtil.error("Contacts", "Search RemoteInput bundle was null");

					return;
				}
				CharSequence searchChars = results.getCharSequence("android.intent.extra.TEXT");
				if (searchChars == null) {
					LogUtil.error("Contacts", "Search RemoteInput text extra was null");

					return;
				}
				ContactsPresenter contactsPresenter = this.controller;
				String query = searchChars.toString();
				// The query is stored before the load starts because ContactsLoaderCallback.load
				// reads pendingQuery to choose the filtered load.
				contactsPresenter.pendingQuery = query;
				MultiTargetHolder controller = contactsPresenter.view;
				ContactSectionIndex emptyIndex = ContactSectionIndex.empty();
				// The list is emptied and the status line shows the formatted query while the
				// filtered load runs.
				controller.showContacts(emptyIndex);
				MultiTargetHolder v3 = contactsPresenter.view;
				ContactsActivity2 contactsActivity = (ContactsActivity2) v3.a;
				Object[] contactsRepository = new Object[1];
				contactsRepository[0] = query;
				String searchResultStatusText = contactsActivity.getString(2132017491, contactsRepository);
				TextView contactsStatusView = ((ContactsActivity2) v3.a).statusText;
				contactsStatusView.setText(searchResultStatusText);
				((ContactsActivity2) v3.a).statusText.setVisibility(View.VISIBLE);

				contactsPresenter.startListLoad();

				WearEvent searchEvent = WearEvent.CONTACTS_SEARCH;
				contactsPresenter.eventLogger.registerObserver(searchEvent);
				if ((inputTypes & 4) > 0) {
					WearEvent contactsSearchKeyboardEvent = WearEvent.CONTACTS_SEARCH_KEYBOARD;
					contactsPresenter.eventLogger.registerObserver(contactsSearchKeyboardEvent);
				}
				if ((inputTypes & 8) > 0) {
					WearEvent contactsSearchVoiceEvent = WearEvent.CONTACTS_SEARCH_VOICE;
					contactsPresenter.eventLogger.registerObserver(contactsSearchVoiceEvent);
				}

				break;
			case 2:
				// A cancelled, empty or textless result leaves text null, and showSmsConfirmation
				// is still called with it.
				if (resultCode == RESULT_OK && data != null) {
					results = RemoteInput.getResultsFromIntent(data);
					if (results != null) {
						searchChars = results.getCharSequence("android.intent.extra.TEXT");
						if (searchChars != null) {
							text = searchChars.toString();
						}
					}
				}

				this.controller.showSmsConfirmation(text);
				break;
			default:
				LogUtil.error("Contacts", "Unknown request code");
		}

	}

	@Override
	public final void onBackPressed() {

		ContactMethodsDrawer searchDelegate = this.searchDelegate;

		// An open drawer takes the back press and is only closed; otherwise the presenter's onBack
		// gets the next chance.
		if (searchDelegate == null || !searchDelegate.drawer.isOpened()) {

			FragmentManager fragmentManager;

			if (!this.controller.onBack()) {

				fragmentManager = getSupportFragmentManager();

				// popBackStackImmediate is skipped once state is saved, because FragmentManager
				// refuses it then; when nothing is popped the task goes to the background instead
				// of the activity finishing.
				if (!fragmentManager.isStateSaved() && fragmentManager.popBackStackImmediate()) return;
				moveTaskToBack(true);
			}
		} else {

			searchDelegate.drawer.getController().closeDrawer();
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		handleIntent(newIntent);
		newIntent = null;
	}

	@Override
	public final boolean onGenericMotionEvent(MotionEvent event) {
		// Rotary scroll goes to the drawer's list while its swipe layout is visible, otherwise to
		// the contacts list; either way the event is consumed.
		if (RotaryScrollHelper.isScrollEvent(event)) {
			ContactMethodsDrawer searchDelegate = this.searchDelegate;
			if (searchDelegate == null || searchDelegate.swipeLayout.getVisibility() != View.VISIBLE) {
				this.contactsList.onGenericMotionEvent(event);
				return true;
			}
			searchDelegate.recyclerView.onGenericMotionEvent(event);
			return true;
		} else {

			return super.onGenericMotionEvent(event);
		}
	}

	@Override
	protected final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		ContactsPresenter controller = this.controller;
		outState.putString("PhoneNumber", controller.phoneNumber);
		outState.putString("ControllerMessage", controller.messageText);
		outState.putParcelable("SelectedContact", controller.contact);
		int actionType = controller.defaultState;
		// Saved as a zero-based index, e.g. default state 3 is stored as 2; a state of 0 has no
		// index and throws instead of saving.
		int actionStateIndex = actionType - 1;
		if (actionType == 0) {
			throw null;
		}
		outState.putInt("ContactsActions", actionStateIndex);
	}

}
