/*
 * Binds a parsed Section message to a social event detail layout: title, formatted time, tag text,
 * first label entry, first attendee and its host, the account name, and the filtered chips from
 * SocialEventActions. Absent submessages fall back to default instances, and views tied to missing
 * data are hidden with GONE.
 */
package unnamed;

import com.google.protobuf.Parser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.clockwork.home.jovi.ui.socialevent.SocialEventDetailLayout;
import com.google.common.base.Preconditions;

public final class SocialEventCard2 extends ProtoDetailType {
  private final CardSelector selector;
  private final ChipListBinder chipBinder;
  private final HomeHelper helper;

  public SocialEventCard2(
      CardSelector selector, ChipListBinder chipBinder,
      HomeHelper helper) {
    super(createParser(), 2131624180);
    this.selector = selector;
    this.chipBinder = chipBinder;
    this.helper = helper;
  }

  /**
   * One parser for Section, the one the message itself hands out.
   */
  private static Parser createParser() {
    return Section.defaultInstance.getParserForType();
  }

  @Override
  protected final void bindView(View baseView, Object protoMsg) {
    Section event = (Section) protoMsg;
    SocialEventDetailLayout view = (SocialEventDetailLayout) baseView.findViewById(2131428278);
    // Fails at once with NullPointerException if the layout lacks the detail view or its chip
    // container.
    Preconditions.checkNotNull(view);
    ViewGroup chipsContainer = (ViewGroup) view.findViewById(2131428345);
    Preconditions.checkNotNull(chipsContainer);
    ChipListBinder chipBinder = this.chipBinder;
    chipBinder.setContainer(chipsContainer, LayoutInflater.from(baseView.getContext()));

    CardTextUtil.setTextOrHide(view.titleView, event.title);
    CardTextUtil.setTextOrHide(
        view.subtitleView,
        CompanionUtil.formatEventTime(view.getContext(), event));

    TextView dateView = view.dateView;
    ShipmentInfo shipment = event.shipment;
    Tag2 tag = (shipment == null ? ShipmentInfo.defaultInstance : shipment).tag;
    String dateText = (tag == null ? Tag2.defaultInstance : tag).text;
    CardTextUtil.setTextOrHide(dateView, dateText);

    Context context;
    GroupList groupList = event.labelGroup == null
        ? GroupList.defaultInstance
        : event.labelGroup;
    // The time and location views show together only when there is a first label entry with
    // non-empty text; the time view's text is not set here, only its visibility.
    if ((groupList.entries.size() <= 0)
        || ((Label3) groupList.entries.get(0)).text.isEmpty()) {

      view.timeView.setVisibility(View.GONE);
      view.locationView.setVisibility(View.GONE);
    } else {
      view.timeView.setVisibility(View.VISIBLE);
      view.locationView.setText(((Label3) groupList.entries.get(0)).text);
      view.locationView.setVisibility(View.VISIBLE);
    }
    // With no attendees, or with hasAttendees false, all four attendee views are hidden; otherwise
    // only the first attendee is shown.
    if ((!event.hasAttendees)
            || event.attendees.size() <= 0) {
      view.attendeeView.setVisibility(View.GONE);
      view.hostView.setVisibility(View.GONE);
      view.noteView.setVisibility(View.GONE);
      view.footerView.setVisibility(View.GONE);
    } else {
      view.attendeeView.setVisibility(View.VISIBLE);
      SocialEventAttendee attendee = (SocialEventAttendee) event.attendees.get(0);
      if (attendee.name.isEmpty()) {
        // An empty attendee name shows "--" instead of hiding the view.
        view.hostView.setText("--");
      } else {
        view.hostView.setText(attendee.name);
      }
      view.hostView.setVisibility(View.VISIBLE);

      TextView noteView = view.noteView;
      context = view.getContext();

      // The note needs both hasAttachments and a non-empty host title; otherwise its empty text
      // hides the view. A null host reads as SocialEventHost.defaultInstance.
      String contactText = CompanionUtil.hasAttachments(event)
              && !(attendee.host == null ? SocialEventHost.defaultInstance : attendee.host).title.isEmpty()
          ? context.getString(2132018253,
              (attendee.host == null ? SocialEventHost.defaultInstance : attendee.host).title)
          : "";

      CardTextUtil.setTextOrHide(noteView, contactText);

      TextView footerView = view.footerView;
      context = view.getContext();
      // The footer has no condition of its own: it is formatted from the host's displayName and
      // email whenever an attendee is shown.
      String footerText = context.getString(2132018252,
              (attendee.host == null ? SocialEventHost.defaultInstance : attendee.host).displayName,
              (attendee.host == null ? SocialEventHost.defaultInstance : attendee.host).email);
      CardTextUtil.setTextOrHide(footerView, footerText);
    }
    TextView accountNameView = (TextView) view.findViewById(2131427487);

    helper.showAccountName(accountNameView);

    // Chips are built from the whole event and passed through selector.filter2 before binding.
    chipBinder.setChips(
        selector.filter2(
            SocialEventActions.buildActions(event)));
  }
}
