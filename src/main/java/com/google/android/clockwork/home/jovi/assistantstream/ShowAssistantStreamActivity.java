/*
 * Builds a scrolling agenda screen once, during onCreate, from the injected AgendaCardProducer.
 * After a refresh it appends, in this order: a date header holding a gear button, the past cards,
 * a second date header, the today cards, a fixed "Later" header, and the future cards. Each of the
 * producer's three card lists fills one block of cards. Each list also sets the footer flag of the
 * header placed above it. The close icon gets a listener bound to the same producer.
 */
package com.google.android.clockwork.home.jovi.assistantstream;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import unnamed.ActionClickListener;
import unnamed.AgendaCardProducer;
import unnamed.AgendaSettingsClickListener;
import unnamed.BaseActivity2;
import unnamed.CompanionUtil;
import unnamed.ConfigMessage;
import unnamed.DateHeaderProducer;

public class ShowAssistantStreamActivity extends BaseActivity2 {
  public AgendaCardProducer viewModel;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Runs before super.onCreate and before viewModel is read below.
    CompanionUtil.injectActivity(this);

    super.onCreate(savedInstanceState);

    // Called before any of the producer's card lists or header data are read for building views.
    viewModel.refresh();
    AgendaCardProducer agendaCardProducer = viewModel;
    LayoutInflater inflater = getLayoutInflater();
    ScrollView scrollView = (ScrollView) inflater.inflate(2131623978, null);
    LinearLayout cardContainer = (LinearLayout) scrollView.findViewById(2131427999);

    // Add header tile with gear
    DateHeaderProducer headerTileView = agendaCardProducer.headerProducer;
    ConfigMessage agendaData = agendaCardProducer.agendaData;
    // True when at least one past card exists. It is passed as the last createDateHeader argument,
    // so this header's footer depends on whether cards follow it.
    boolean isStubCardFooterEnabled = !agendaCardProducer.pastCards.isEmpty();
    LinearLayout headerTileHolder =
            (LinearLayout) inflater.inflate(2131624198, cardContainer, false);
    ImageView gearIcon = (ImageView) headerTileHolder.findViewById(2131427480);
    gearIcon.setOnClickListener(new ActionClickListener(headerTileView, 0));

    View headerTile =
            headerTileView.createDateHeader(
                    inflater, this, headerTileHolder, agendaData, false, true, new Date(headerTileView.clock.getCreatedAt()), isStubCardFooterEnabled);
    headerTileHolder.addView(headerTile);
    cardContainer.addView(headerTileHolder);

    // Add past card tiles
    agendaCardProducer.inflateCards(agendaCardProducer.pastCards, cardContainer, inflater, this);
    // The result of startOfTomorrow() plus 12 hours, that is plus 43,200,000 ms.
    Date tomorrow = new Date(AgendaCardProducer.startOfTomorrow() + TimeUnit.HOURS.toMillis(12));

    // Add tomorrow tile
    View tomorrowTile = agendaCardProducer.headerProducer.createDateHeader(
            inflater,
            this,
            cardContainer,
            agendaCardProducer.agendaData,
            true,
            false,
            tomorrow,
            !agendaCardProducer.todayCards.isEmpty());
    cardContainer.addView(tomorrowTile);

    // Add tomorrow card tiles
    agendaCardProducer.inflateCards(agendaCardProducer.todayCards, cardContainer, inflater, this);

    // Icon 0 hides the icon view. bindHeader hides the footer when its last argument is true, so
    // the Later footer shows only when futureCards is empty.
    CardDateHeaderLayout laterTileHeader = (CardDateHeaderLayout) inflater.inflate(2131623982, cardContainer, false);
    laterTileHeader.bindHeader(/* showDivider */ true, /* date */ "", "Later", 0, "", "", !agendaCardProducer.futureCards.isEmpty());
    cardContainer.addView(laterTileHeader);
    // Add later card tiles
    agendaCardProducer.inflateCards(agendaCardProducer.futureCards, cardContainer, inflater, this);

    // Add X to close
    ImageView closeIcon = (ImageView) scrollView.findViewById(2131428244);
    closeIcon.setOnClickListener(new AgendaSettingsClickListener(agendaCardProducer));

    // Runs last, after every header and card has been added to the inflated tree.
    setContentView(scrollView);
  }
}
