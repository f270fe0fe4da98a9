/*
 * Turns each line item of each shipment that source.a() returns into at most one order Bid. An
 * item whose date range has a valid start equal to a valid end is first tried as a section 1 card
 * covering that day. If that does not yield a card, a section 2 card is tried against a window
 * that ends at the end of the end date's day or, without a valid end, a week past the delivery
 * time. One Calendar is shared by all items, so each date step sets every field it depends on.
 */
package unnamed;

import com.google.protobuf.Timestamp;

import com.google.protobuf.Protobuf;


import com.google.android.clockwork.home.jovi.pips.data.AutoValue_ShipmentData;
import com.google.android.clockwork.home.jovi.pips.data.ShipmentData;
import com.google.common.collect.ImmutableList;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class OrderCards implements CardSource {

	public static final int MAX_PAST_DAY_OFFSET;

	/**
	 * Seven days, 604,800,000 ms, added to the delivery time for items without a valid end date.
	 */
	private static final long WEEK_MILLIS;

	private final ang source;

	private final SectionPacker filter;

	static {
		MAX_PAST_DAY_OFFSET = 0;
		WEEK_MILLIS = TimeUnit.DAYS.toMillis(7L);
	}

	public OrderCards(ang source, SectionPacker filter) {
		this.source = source;
		this.filter = filter;
	}

	@Override
	public final jdl loadCards() {
		ShipmentsMessage orders = (ShipmentsMessage) this.source.a();
		ImmutableList.Builder builder = ImmutableList.builder();

		if (orders != null) {
			// Calendar.getInstance uses the default time zone, the same one TimeZone.getDefault
			// supplies for peak relevance below.
			Calendar calendar = Calendar.getInstance();
			for (ShipmentGroup orderEntity : (Iterable<ShipmentGroup>) orders.shipments) {
				// The size is read once, and ShipmentData.create receives the group and index i
				// for each line item.
				int size = orderEntity.lineItems.size();
				for (int i = 0; i < size; i++) {
					// Each date below is read afresh with DEFAULT_INSTANCE and ComplicationSize.DEFAULT_INSTANCE fallbacks.
					ShipmentData data = ShipmentData.create(orderEntity, i);

					RangePair dateRange = data.getProductInfo().dateRange;
					if (dateRange == null) {
						dateRange = RangePair.DEFAULT_INSTANCE;
					}
					ComplicationSize start = dateRange.start;
					if (start == null) {
						start = ComplicationSize.DEFAULT_INSTANCE;
					}
					Bid card;

					// A break out of this labelled block fixes card. Falling out of the first path
					// without a break goes on to the section 2 path.
					buildCard: {
						// A single-day order gets a section 1 card for that day.
						if (Calendars.isValid(start)) {
							RangePair dateRange2 = data.getProductInfo().dateRange;
							if (dateRange2 == null) {
								dateRange2 = RangePair.DEFAULT_INSTANCE;
							}
							ComplicationSize end = dateRange2.end;
							if (end == null) {
								end = ComplicationSize.DEFAULT_INSTANCE;
							}

							if (Calendars.isValid(end)) {
								RangePair dateRange3 = data.getProductInfo().dateRange;
								if (dateRange3 == null) {
									dateRange3 = RangePair.DEFAULT_INSTANCE;
								}
								ComplicationSize start2 = dateRange3.start;
								if (start2 == null) {
									start2 = ComplicationSize.DEFAULT_INSTANCE;
								}
								RangePair dateRange4 = data.getProductInfo().dateRange;
								if (dateRange4 == null) {
									dateRange4 = RangePair.DEFAULT_INSTANCE;
								}
								ComplicationSize end2 = dateRange4.end;
								if (end2 == null) {
									end2 = ComplicationSize.DEFAULT_INSTANCE;
								}

								// Passes when start and end are the same object, or when they
								// share a class and Protobuf.INSTANCE.schemaFor(start2).i accepts the pair.
								if (start2 == end2 || end2 != null
										&& start2.getClass() == end2.getClass() && kds.a
												.b(start2).i(start2, end2)) {
									SectionPacker filter2 = this.filter;
									RangePair dateRange5 = data.getProductInfo().dateRange;
									if (dateRange5 == null) {
										dateRange5 = RangePair.DEFAULT_INSTANCE;
									}
									ComplicationSize start3 = dateRange5.start;
									if (start3 == null) {
										start3 = ComplicationSize.DEFAULT_INSTANCE;
									}

									// DayRange.fromDate sets the year, month and day from the date
									// and the time to midnight, so the window runs from the start
									// date's midnight to the midnight after the end date, usually
									// 86,400,000 ms for a single day.
									long startMillis = DayRange.fromDate(calendar, start3).startMillis;
									RangePair dateRange6 = data.getProductInfo().dateRange;
									if (dateRange6 == null) {
										dateRange6 = RangePair.DEFAULT_INSTANCE;
									}
									ComplicationSize end3 = dateRange6.end;
									if (end3 == null) {
										end3 = ComplicationSize.DEFAULT_INSTANCE;
									}

									long endMillis = DayRange.fromDate(calendar, end3).endMillis;

									// If the filter rejects the day, there is no break, and
									// control falls through to the section 2 path below.
									if (filter2.contains(TimeRange.of(startMillis, endMillis))) {
										BidBuilder builder2 = Bid.builder();

										Content value = Content.of(CardType.ORDER, CardSpec.of(ContextKeys.ORDER, data));
										builder2.target = value;
										builder2.section = 1;

										RangePair dateRange7 = data.getProductInfo().dateRange;
										if (dateRange7 == null) {
											dateRange7 = RangePair.DEFAULT_INSTANCE;
										}
										ComplicationSize start4 = dateRange7.start;
										if (start4 == null) {
											start4 = ComplicationSize.DEFAULT_INSTANCE;
										}
										// The peak relevance is the start of the start date's day
										// in the default time zone.
										long startScheduleMillis = CompanionUtil
												.startOfDay(CompanionUtil.toDateFromCivil(start4), TimeZone.getDefault()).getTime();
										builder2.setPeakRelevance(startScheduleMillis);
										card = builder2.build();
										break buildCard;
									}
								}
							}
						}

						RangePair endRange = data.getProductInfo().dateRange;
						if (endRange == null) {
							endRange = RangePair.DEFAULT_INSTANCE;
						}
						ComplicationSize endDate = endRange.end;
						if (endDate == null) {
							endDate = ComplicationSize.DEFAULT_INSTANCE;
						}
						boolean accepted;
						// With a valid end date the window starts at 0, so it covers all time up
						// to the end of that day.
						if (Calendars.isValid(endDate)) {
							SectionPacker filter3 = this.filter;
							RangePair dateRange8 = data.getProductInfo().dateRange;
							if (dateRange8 == null) {
								dateRange8 = RangePair.DEFAULT_INSTANCE;
							}
							ComplicationSize end5 = dateRange8.end;
							if (end5 == null) {
								end5 = ComplicationSize.DEFAULT_INSTANCE;
							}
							accepted = filter3.contains(TimeRange.of(0L, DayRange.fromDate(calendar, end5).endMillis));
						} else {
							// Without a valid end, an item whose product info has empty items and
							// no extra gets no card.
							if (data.getProductInfo().items.isEmpty()
									&& data.getProductInfo().extra == null) {
								card = null;
								break buildCard;
							}
							Timestamp timestamp = ((AutoValue_ShipmentData) data).orderInfo.deliveryTime;
							if (timestamp == null) {
								timestamp = Timestamp.DEFAULT_INSTANCE;
							}
							long startMillis3 = key.a(timestamp);

							SectionPacker filter4 = this.filter;
							// Accept until the end of the day one week after the delivery time.
							calendar.setTimeInMillis(WEEK_MILLIS + startMillis3);
							// Fields 11 to 14 (hour of day, minute, second, millisecond) are set
							// to zero to reach midnight, then add(5, 1) moves to the next
							// midnight. For a delivery value D, the range is D to the midnight
							// after D + 604,800,000.
							calendar.set(11, 0);
							calendar.set(12, 0);
							calendar.set(13, 0);
							calendar.set(14, 0);
							long timeInMillis = calendar.getTimeInMillis();
							calendar.add(5, 1);
							long endMillis3 = calendar.getTimeInMillis();
							accepted = filter4.contains(TimeRange.of(startMillis3, new DayRange(timeInMillis, endMillis3).endMillis));
						}

						if (accepted) {
							BidBuilder builder3 = Bid.builder();

							Content value = Content.of(CardType.ORDER, CardSpec.of(ContextKeys.ORDER, data));
							builder3.target = value;
							builder3.section = 2;

							RangePair dateRange9 = data.getProductInfo().dateRange;
							if (dateRange9 == null) {
								dateRange9 = RangePair.DEFAULT_INSTANCE;
							}
							ComplicationSize item2 = dateRange9.start;
							if (item2 == null) {
								item2 = ComplicationSize.DEFAULT_INSTANCE;
							}

							// The peak relevance prefers the start date's midnight. Without a
							// valid start, it uses the delivery time only when key.c returns true;
							// otherwise none is set.
							if (Calendars.isValid(item2)) {
								RangePair dateRange10 = data.getProductInfo().dateRange;
								if (dateRange10 == null) {
									dateRange10 = RangePair.DEFAULT_INSTANCE;
								}
								ComplicationSize start5 = dateRange10.start;
								if (start5 == null) {
									start5 = ComplicationSize.DEFAULT_INSTANCE;
								}
								long startScheduleMillis = CompanionUtil
										.startOfDay(CompanionUtil.toDateFromCivil(start5), TimeZone.getDefault()).getTime();

								builder3.setPeakRelevance(startScheduleMillis);
							} else {
								AutoValue_ShipmentData data3 = (AutoValue_ShipmentData) data;
								Timestamp timestamp2 = data3.orderInfo.deliveryTime;
								if (timestamp2 == null) {
									timestamp2 = Timestamp.DEFAULT_INSTANCE;
								}
								if (key.c(timestamp2)) {
									Timestamp timestamp3 = data3.orderInfo.deliveryTime;
									if (timestamp3 == null) {
										timestamp3 = Timestamp.DEFAULT_INSTANCE;
									}
									long timestamp4 = key.a(timestamp3);
									builder3.setPeakRelevance(timestamp4);
								}
							}
							card = builder3.build();
						} else {
							// A rejected item gets no card.
							card = null;
						}
					}

					// Null cards from either path are dropped, so a shipment can add fewer cards
					// than it has line items.
					if (card != null) {
						builder.add(card);
					}
				}
			}
		}

		return builder.build();
	}
}
