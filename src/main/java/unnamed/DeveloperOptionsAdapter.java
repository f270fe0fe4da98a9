package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * The rows of the developer options list. Each item is a {@link TaggedLogger2} made with
 * (title string id, {@link DeveloperAction}, {@link SummaryProvider}); a row shows the title and,
 * below it, the current summary, read again on every bind.
 */
public final class DeveloperOptionsAdapter extends ArrayAdapter {
    public DeveloperOptionsAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_2);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null
                ? convertView
                : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        TaggedLogger2 item = (TaggedLogger2) getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.level);
        ((TextView) view.findViewById(android.R.id.text2)).setText(((SummaryProvider) item.tag).getSummary());
        return view;
    }
}
