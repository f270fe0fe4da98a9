/*
 * Fills the transportation detail card from a Document message. The constructor hands the
 * superclass a shared, lazily built parser and a layout resource. bindView lets the layout bind
 * the document with dateFormatter, registers the chip container with layoutHelper, shows the
 * account name, and finally adds the rows built by TransportationDetailRows after modelMapper
 * filters them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.clockwork.home.jovi.ui.transportation.TransportationDetailLayout;
import com.google.common.base.Preconditions;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class TransportationDetailBinder extends ProtoDetailType {
    private final HomeHelper dateFormatter;
    private final CardSelector modelMapper;
    private final ChipListBinder layoutHelper;
    private final HomeHelper textStyler;

    public TransportationDetailBinder(HomeHelper dateFormatter, CardSelector modelMapper, ChipListBinder layoutHelper, HomeHelper textStyler) {
        super(getParser(), 2131624220);
        this.dateFormatter = dateFormatter;
        this.modelMapper = modelMapper;
        this.layoutHelper = layoutHelper;
        this.textStyler = textStyler;
    }

    // Lazily creates the shared message parser.
    private static Parser getParser() {
        Document defaultInstance = Document.defaultInstance;
        Parser messageParser = Document.parser;
        // The unlocked read is enough once the parser exists, and the second read under the lock
        // keeps two threads from each installing one.
        if (messageParser == null) {
            synchronized (Document.class) {
                messageParser = Document.parser;
                if (messageParser == null) {
                    messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser(Document.defaultInstance);
                    Document.parser = messageParser;
                }
            }
        }
        return messageParser;
    }

    @Override
    protected final void bindView(View view, Object message) {
        Document document = (Document) message;
        // checkNotNull fails at once if the layout lacks the card or, below, the chip container.
        TransportationDetailLayout card = view.findViewById(2131428458);
        Preconditions.checkNotNull(card);
        card.bind(document, this.dateFormatter);
        ViewGroup chipsContainer = card.findViewById(2131428345);
        Preconditions.checkNotNull(chipsContainer);
        // The container must be set before setChips at the end adds rows to it.
        layoutHelper.setContainer(chipsContainer, LayoutInflater.from(view.getContext()));

        card.bind(document, this.dateFormatter);
        TextView accountNameView = card.findViewById(2131427487);
        this.textStyler.showAccountName(accountNameView);

        layoutHelper.setChips(this.modelMapper.filter2(TransportationDetailRows.createRows(document)));
    }
}
