/*
 * Shows an alert dialog that cannot be cancelled, built entirely from the fragment's argument
 * Bundle, which is read through a shared DialogDelegate. The delegate's hasButtonConfig chooses
 * both the content layout and the build path in onViewCreated. One path fills a fixed card with a
 * title, description, icon and up to two circular buttons. The other builds a scrolling list of
 * ListItems (icon, texts, chips, checkable controls, buttons) shown through ListItemAdapter.
 * onCreate must run first because it gives the delegate its target and arguments, and
 * onViewCreated then stores the delegate's resources before any view is built.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.clockwork.common.wearable.wearmaterial.button.WearCircularButton;
import com.google.android.clockwork.common.wearable.wearmaterial.list.FadingWearableRecyclerView;

import java.util.ArrayList;

/** A dialog fragment for alerts on wear. */
public final class AlertDialogFragment extends BaseDialogFragment {

  /**
   * Holds the arguments, resources, item list and recycler view that the rest of this class reads
   * and writes; it is built with this fragment and pointed at it again in onCreate.
   */
  public final DialogDelegate controller = new DialogDelegate(this);
  /**
   * Optional; when null, a dismissal notifies nobody.
   */
  public AlertDialogDismissListener dismissListener;

  @Override
  protected final int getContentLayoutId() {
    // Chooses which content layout BaseDialogFragment inflates; onViewCreated repeats the same
    // test to decide which views to look up in it.
    if (controller.hasButtonConfig()) {
      return 2131624251;
    } else {
      return 2131624250;
    }
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    controller.target = this;
    // requireArguments throws if no Bundle was set, so the reads below rely on arguments having
    // been supplied when the fragment was created.
    controller.arguments = requireArguments();
  }

  /**
   * The empty body also means the base class's cancel handling never runs.
   */
  @Override
  public final void onCancel(DialogInterface dialogInterface) {
    // This dialog cannot be cancelled.
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    // The base dismissal runs first, and only then is the listener, if any, told.
    super.onDismiss(dialogInterface);
    if (dismissListener != null) {
      dismissListener.onDismissed();
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    // Stored on the delegate before either path, because the dimension, fraction and string
    // lookups below read controller.resources.
    controller.resources = controller.requireContext().getResources();

    if (controller.hasButtonConfig()) {
      ScrollView scrollView = view.findViewById(R.id.alert_dialog_scroll_view);
      ConstraintLayout alertRootCard = view.findViewById(R.id.alert_dialog_root_container);
      TextView titleView = view.findViewById(R.id.alert_title);
      TextView descriptionView = view.findViewById(R.id.alert_description);
      ImageView iconView = view.findViewById(R.id.alert_icon);
      WearCircularButton positiveButton = view.findViewById(R.id.positive_button);
      WearCircularButton negativeButton = view.findViewById(R.id.negative_button);

      DisplayMetrics displayMetrics = controller.resources.getDisplayMetrics();

      // Adjust card top padding based on if title and description will be displayed or not.
      int cardTopPadding;
      // An absent icon reads as 0 from getInt and an absent title counts as empty, so a Bundle
      // with neither key takes the first padding fraction.
      if (controller.arguments.getInt("icon") == 0 &&
              TextUtils.isEmpty(controller.arguments.getCharSequence("title"))) {
        cardTopPadding = controller.fractionForHeight(
            2131361871, displayMetrics);
      } else {
        cardTopPadding = controller.fractionForHeight(
            2131361865, displayMetrics);
      }

      // Adjust card's bottom padding to leave space on the bottom for buttons to display.
      int cardBottomPadding = (int) controller.requireContext().getResources().getFraction(
              2131361866, displayMetrics.heightPixels, 1);

      // Apply those paddings to card view.
      alertRootCard.setPadding(alertRootCard.getPaddingLeft(), cardTopPadding,
              alertRootCard.getPaddingRight(), cardBottomPadding);

      // Handle scrolling via scroll change listener.
      ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
      // Receives the card's computed top padding along with the views and metrics, and is called
      // before each draw of this view tree while it stays registered.
      ScrollPaddingListener preDrawListener = new ScrollPaddingListener(
              controller, view, scrollView, alertRootCard, displayMetrics, cardTopPadding);
      viewTreeObserver.addOnPreDrawListener(preDrawListener);
      // Scroll changes on the ScrollView reach this helper, which is bound to the card, through
      // ScrollChangeListener.
      ScrollHelper scrollHelper =
          new ScrollHelper(alertRootCard, new ScrollTransform(1), new ScrollOffset(0));
      ScrollChangeListener scrollChangeListener = new ScrollChangeListener(scrollHelper);
      scrollView.setOnScrollChangeListener(scrollChangeListener);

      // Hide or show title based on content availability.
      CharSequence title = controller.arguments.getCharSequence("title");
      // TextUtils.isEmpty treats null and zero-length text alike, so a missing title key hides the
      // view.
      if (TextUtils.isEmpty(title)) {
        titleView.setVisibility(View.GONE);
      } else {
        titleView.setText(title);
      }

      // Hide or show description based on content availability.
      CharSequence content = controller.arguments.getCharSequence("message");
      if (TextUtils.isEmpty(content)) {
        descriptionView.setVisibility(View.GONE);
      } else {
        descriptionView.setText(content);
        // Only a description that is shown gets the pre-draw layout setup.
        WearUtils.setupPreDrawLayout(descriptionView);
      }

      // Hide or show icon based on content availability.
      int icon = controller.arguments.getInt("icon");
      // 0 is the getInt default, so a missing icon key hides the icon view.
      if (icon != 0) {
        iconView.setImageDrawable(controller.requireContext().getDrawable(icon));
      } else {
        iconView.setVisibility(View.GONE);
      }

      // Hide, show, or configure positive button based on content availability.
      int positiveButtonIcon = controller.arguments.getInt("positiveButtonIcon");
      if (positiveButtonIcon != 0) {
        positiveButton.setIcon(positiveButtonIcon);
        // The 8 tells ClickHandler2 which button fired; the negative button passes 9.
        positiveButton.setOnClickListener(new ClickHandler2(controller, 8));
        if (!TextUtils.isEmpty(content)) {
          // Shift buttons if there is a message.
          ConstraintLayout.LayoutParams params =
              (ConstraintLayout.LayoutParams) positiveButton.getLayoutParams();
          // With a message present, the positive button gets this dimension as a left margin and
          // the negative button gets it as a right margin, so the two margins mirror each other.
          params.setMargins((int) controller.resources.getDimension(
              2131166897), 0, 0, 0);
        }
      } else {
        positiveButton.setVisibility(View.GONE);
      }

      // Hide, show, or configure negative button based on content availability.
      int negativeButtonIcon = controller.arguments.getInt("negativeButtonIcon");
      if (negativeButtonIcon != 0) {
        negativeButton.setIcon(negativeButtonIcon);
        negativeButton.setOnClickListener(new ClickHandler2(controller, /* buttonId= */ 9));
        if (!TextUtils.isEmpty(content)) {
          // Shift buttons if there is a message.
          ConstraintLayout.LayoutParams params =
              (ConstraintLayout.LayoutParams) negativeButton.getLayoutParams();
          params.setMargins(0, 0, (int) controller.resources.getDimension(
              2131166897), 0);
        }
      } else {
        negativeButton.setVisibility(View.GONE);
      }
    } else {
      // Items are appended to controller.items in display order, and that order is what the
      // adapter and SpacingItemDecoration see; with no arguments, no list or adapter is set up.
      if (controller.arguments != null) {
        int icon = controller.arguments.getInt("icon");
        if (icon != 0) {
          controller.items.add(new IconItem(icon));
        }

        CharSequence title = controller.arguments.getCharSequence("title");
        if (!TextUtils.isEmpty(title)) {
          // The second argument marks each text's role: 3 for the title and 1 for the message
          // here, then 2 and 0 for the positive and negative chip texts.
          controller.items.add(new TextItem(title, 3));
        }

        CharSequence message = controller.arguments.getCharSequence("message");
        if (!TextUtils.isEmpty(message)) {
          controller.items.add(new TextItem(message, 1));
        }

        ArrayList<Integer> chipArrayIdList = controller.arguments.getIntegerArrayList(
                "chipArrayIdList");
        ArrayList<Integer> chipArrayIconIdList = controller.arguments.getIntegerArrayList(
                "chipArrayIconIdList");
        ArrayList<Integer> chipArrayStringList = controller.arguments.getIntegerArrayList(
                "chipArrayStringList");
        // Chips appear only when all three lists exist. The icon and string lists are read at the
        // id list's index, so each must be at least as long as it, or get throws
        // IndexOutOfBoundsException. Each string entry is a resource id resolved here.
        if (chipArrayIdList != null && chipArrayIconIdList != null && chipArrayStringList != null) {
          for (int i = 0; i < chipArrayIdList.size(); i++) {
            ChipItem chipItem = new ChipItem(
                chipArrayIconIdList.get(i),
                controller.resources.getString(chipArrayStringList.get(i)),
                chipArrayIdList.get(i));
            controller.items.add(chipItem);
          }
        }

        ArrayList<Integer> controlArrayIdList =
            controller.arguments.getIntegerArrayList("controlArrayIdList");
        ArrayList<Integer> controlArrayIconIdList =
            controller.arguments.getIntegerArrayList("controlArrayIconIdList");
        ArrayList<CharSequence> controlArrayStringList =
            controller.arguments.getCharSequenceArrayList("controlArrayStringList");
        ArrayList<Integer> controlArrayTypeList =
            controller.arguments.getIntegerArrayList("controlArrayTypeList");
        int controlSelectedId =
            controller.arguments.getInt("controlSelectedId", 0);

        // Controls need all four lists and a non-empty id list; the selected id defaults to 0 when
        // it is absent.
        if (controlArrayIdList != null
            && controlArrayIconIdList != null
            && controlArrayStringList != null
            && controlArrayTypeList != null
            && !controlArrayIdList.isEmpty()) {
          CheckedGroupManager checkedGroupManager = new CheckedGroupManager();
          for (int i = 0; i < controlArrayIdList.size(); i++) {
            int id = controlArrayIdList.get(i);
            // The stored type is a CheckableKind ordinal, so it must lie between 0 and
            // values().length - 1.
            CheckableKind checkableKind = CheckableKind.values()[controlArrayTypeList.get(i)];
            CheckableChipItem checkableChipItem =
                new CheckableChipItem(
                    id, checkableKind, controlArrayIconIdList.get(i), controlArrayStringList.get(i));
            // Check the item based on selected id.
            if (checkableChipItem.viewType == controlSelectedId) {
              checkableChipItem.setChecked(true);
              // The group is updated only when the selected id is -1 or differs from its current
              // checkedId. A previously checked id (not -1) is cleared silently, a real selected
              // id is set silently, and then check is called with it.
              if (controlSelectedId == -1
                  || controlSelectedId != checkedGroupManager.checkedId) {
                int checkedId = checkedGroupManager.checkedId;
                if (checkedId != -1) {
                  checkedGroupManager.setCheckedSilently(checkedId, false);
                }
                if (controlSelectedId != -1) {
                  checkedGroupManager.setCheckedSilently(controlSelectedId, true);
                }
                checkedGroupManager.check(controlSelectedId);
              }
            }
            // The item is added to the list whether or not it joins the radio group below.
            controller.items.add(checkableChipItem);
            // Setup radio button group.
            if (checkableKind == CheckableKind.RADIO) {
              int id2 = checkableChipItem.id;
              // An item without an id (-1) gets a generated view id so it can be keyed in the
              // group's children map.
              if (id2 == -1) {
                id2 = View.generateViewId();
              }

              // A duplicate id is skipped entirely: the item keeps its id, stays out of the
              // children map and gets no listener.
              if (!checkedGroupManager.children.containsKey(Integer.valueOf(id2))) {
                checkableChipItem.id = id2;
                checkedGroupManager.children.put(Integer.valueOf(id2), checkableChipItem);
                boolean editChipChecked = checkableChipItem.checked;
                // An item that is already checked, or whose id the group records as checked, goes
                // through onChildChecked so both sides agree; notifyChild fires only if that call
                // turned the item from unchecked to checked.
                if (editChipChecked || id2 == checkedGroupManager.checkedId) {
                  // The child checked field and checked container id must be in sync.
                  checkedGroupManager.onChildChecked(id2, true);
                  if (!editChipChecked && checkableChipItem.checked) {
                    // Notify the change if the item became checked.
                    checkedGroupManager.notifyChild(id2, true);
                  }
                }

                CheckedChangeListener childListener = checkedGroupManager.childListener;
                // Every radio member reports through the group's one shared child listener.
                checkableChipItem.listeners.add(childListener);
              }
            }
          }
          // Set only after all items are added, so the group listener is not yet attached during
          // the setup calls above.
          checkedGroupManager.listener =
              new CheckedChangeAdapter(controller, /* toggleListener= */ 1);
        }

        CharSequence positiveChipText = controller.arguments.getCharSequence("positiveChipText");
        CharSequence negativeChipText = controller.arguments.getCharSequence("negativeChipText");
        if (!TextUtils.isEmpty(positiveChipText)) {
          controller.items.add(new TextItem(positiveChipText, 2));
        }
        if (!TextUtils.isEmpty(negativeChipText)) {
          controller.items.add(new TextItem(negativeChipText, 0));
        }

        int positiveButtonIcon = controller.arguments.getInt("positiveButtonIcon");
        int negativeButtonIcon = controller.arguments.getInt("negativeButtonIcon");

        // A ButtonsItem is always the last list item, even when both icons are 0.
        controller.items.add(new ButtonsItem(positiveButtonIcon, negativeButtonIcon));

        // The list is looked up only after every item exists and is stored on the delegate.
        controller.recyclerView = (FadingWearableRecyclerView) view.findViewById(R.id.list);
        controller.recyclerView.setLayoutManager(new LinearLayoutManager(
                controller.requireContext()));

        ListItemAdapter adapter;
        // The adapter reads controller.items together with the delegate's ambient controller.
        ListItemAdapter itemAdapter =
            new ListItemAdapter(controller.items, controller.ambientController);
        adapter = itemAdapter;
        controller.recyclerView.setAdapter(adapter);

        // Gaps between rows come from each item's view type and that of the row above it.
        controller.recyclerView.addItemDecoration(new SpacingItemDecoration(controller.requireContext()));

        // Lets accessibility focus that lands on a label row move to the row below it.
        ViewCompat.setAccessibilityDelegate(
            controller.recyclerView, new AccessibilityFocusDelegate(controller.recyclerView));
      }
    }

    // Both paths reach this point; getDialog can be null, for example when the fragment is not
    // shown as a dialog, and that case ends in IllegalStateException.
    Dialog dialog = getDialog();
    if (dialog == null) {
      throw new IllegalStateException(
          TimerEvent.wrapObject(this, "DialogFragment ", " does not have a Dialog."));
    }
    // Only the list path copies the title argument onto the dialog; the button path sets it to
    // null.
    dialog.setTitle(
        !controller.hasButtonConfig()
            ? controller.arguments.getCharSequence("title")
            : /* title= */ null);
  }

  @Override
  public final int getTheme() {
    // Uses getArguments rather than requireArguments, so a fragment without a Bundle falls back to
    // the base theme, and so does a theme of 0, the getInt default.
    Bundle bundle = getArguments();
    if (bundle != null) {
      int themeResId = bundle.getInt("theme");
      if (themeResId != 0) {
        return themeResId;
      }
    }

    return super.getTheme();
  }
}
