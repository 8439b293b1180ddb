/*
 * Tracks long ids across two collections, a selected list and a pending queue capped at limit.
 * toggle moves ids between them and reports each move to an optional Listener: leaving selected
 * fires onSelected, and returning to it fires onDeselected. isSelected counts an id found in
 * either collection, and flush returns every pending id to selected.
 */
package com.dradetix.markdown.selection;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;

// 最多选中一个
public class SelectionManager {

    private int limit = 1;
    /**
     * Holds at most limit ids while limit is positive, and the oldest is evicted first.
     */
    private ArrayDeque<Long> pending = new ArrayDeque<>(limit);
    private ArrayList<Long> selected = new ArrayList<>();
    private Listener listener;

    public interface Listener {
        void onSelected(long id);
        void onDeselected(long id);
    }

    private SelectionManager() {

    }

    public static SelectionManager create() {
        return new SelectionManager();
    }

    private void moveToSelected() {
        while (!pending.isEmpty()) {
            long id = pending.poll();
            selected.add(id);
            if (listener != null) listener.onDeselected(id);
        }
    }

    public SelectionManager addSelected(long index) {
        selected.add(index);
        return this;
    }

    public SelectionManager addAllSelected(Long... indexes) {
        Collections.addAll(selected, indexes);
        return this;
    }

    public void toggle(long itemId) {
        if (selected.contains(itemId)) { // 已选中，从selected中删除，并放到pending末端
            selected.remove(itemId);

            // With limit 1 and pending holding A, toggling B sends A back to selected with
            // onDeselected(A) before B is queued.
            if (limit > 0 && pending.size() >= limit) {
                long id = pending.poll();
                selected.add(id);
                // deselected
                if (listener != null) listener.onDeselected(id);
            }

            pending.add(itemId);
            if (listener != null) listener.onSelected(itemId);
        } else if (pending.contains(itemId)) { // 挂起队列中的，再次选中则移回selected中
            pending.remove(itemId);
            selected.add(itemId);
            if (listener != null) listener.onDeselected(itemId);
        }
    }

    public boolean isSelected(long itemId) {
        return selected.contains(itemId) || pending.contains(itemId);
    }

    public void flush() {
        moveToSelected();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
