/*
 * Tests the two list adapters. MultiItemTypeAdapter picks a delegate for each row and binds it
 * through a ViewHolder; the RecyclerView CommonAdapter binds every row through its own convert.
 * The delegate factory builds delegates that claim items by class and write prefix plus item into
 * text1 of a stock Android layout, so the text shown in a row reveals which delegate bound it.
 */
package com.garveto.hdbaiting.adapter.baseadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdapterTypesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A delegate built for Object.class claims every item, so the order in which delegates are
     * added decides which one wins.
     */
    private static ItemViewDelegate<Object> delegate(final int layout, final Class<?> type, final String prefix) {
        return new ItemViewDelegate<Object>() {
            @Override
            public int getItemViewLayoutId() {
                return layout;
            }

            @Override
            public boolean isForViewType(Object item, int position) {
                // isInstance is false for null, so a null item is never claimed by these
                // delegates.
                return type.isInstance(item);
            }

            @Override
            public void convert(ViewHolder holder, Object o, int position) {
                holder.setText(android.R.id.text1, prefix + o);
            }
        };
    }

    @Test
    public void eachRowGoesToTheFirstDelegateThatClaimsIt() {
        // A mutable copy, because the test later clears it to show that the adapter does not share
        // it.
        List<Object> source = new ArrayList<Object>(Arrays.asList("a", 1, "b"));
        MultiItemTypeAdapter<Object> adapter = new MultiItemTypeAdapter<>(context, source);
        adapter.addItemViewDelegate(delegate(android.R.layout.simple_list_item_1, Integer.class, "n"));
        adapter.addItemViewDelegate(delegate(android.R.layout.simple_list_item_1, Object.class, "s"));
        adapter.addItemViewDelegate(delegate(android.R.layout.simple_list_item_2, String.class, "never"));

        // All three delegates count as view types, even the third, which never gets a row because
        // the Object delegate takes strings first.
        assertEquals(3, adapter.getViewTypeCount());
        // "a" at position 0 is rejected by the Integer delegate (type 0) and taken by the Object
        // delegate (type 1). The 1 at position 1 goes to the Integer delegate, type 0.
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(0, adapter.getItemViewType(1));
        FrameLayout parent = new FrameLayout(context);
        // With a null convertView, a row is created from the chosen delegate's layout and bound,
        // giving prefix "n" plus 1.
        View row = adapter.getView(1, null, parent);
        assertEquals("n1", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        // a row of the same layout is reused and bound again
        assertSame(row, adapter.getView(2, row, parent));
        // Position 2 holds "b", which goes to the Object delegate, so the reused row now reads "s"
        // plus "b".
        assertEquals("sb", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());

        // the adapter keeps its own rows: the caller's list and the adapter change apart
        source.clear();
        assertEquals(3, adapter.getCount());
        // Rows added after the caller's list was cleared are removed again by clear, which leaves
        // the count at 0.
        adapter.addAll(Arrays.asList("c"));
        adapter.clear();
        assertEquals(0, adapter.getCount());
    }

    @Test
    public void recyclerAdapterShowsTheCallersList() {
        // Mutable, because a row is added after the adapter has been built.
        List<String> rows = new ArrayList<>(Arrays.asList("x"));
        com.garveto.hdbaiting.adapter.baseadapter.rv.CommonAdapter<String> adapter =
                new com.garveto.hdbaiting.adapter.baseadapter.rv.CommonAdapter<String>(context, android.R.layout.simple_list_item_1, rows) {
                    @Override
                    protected void convert(com.garveto.hdbaiting.adapter.baseadapter.rv.ViewHolder holder, String s, int position) {
                        // setText returns the holder, so setVisible chains onto it; an empty
                        // string hides the text view.
                        holder.setText(android.R.id.text1, position + s).setVisible(android.R.id.text1, !s.isEmpty());
                    }
                };
        // Added after construction, yet the item count becomes 2, so this adapter reads the
        // caller's list itself, unlike MultiItemTypeAdapter.
        rows.add("");
        assertEquals(2, adapter.getItemCount());
        // The FrameLayout is only the parent for inflating the layout; view type 0 is the only
        // type this adapter has.
        com.garveto.hdbaiting.adapter.baseadapter.rv.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 1);
        TextView text = holder.getView(android.R.id.text1);
        // Position 1 plus the empty string gives "1". Hiding sets GONE rather than INVISIBLE.
        assertEquals("1", text.getText().toString());
        assertEquals(View.GONE, text.getVisibility());
    }
}
