/*
 * Turns touch events on a RecyclerView into item tap and long-press callbacks. Events passed to
 * onInterceptTouchEvent feed a gesture detector, and a single tap-up sends the child under the
 * touch and its adapter position to onItemClick. Long presses come from the detector's own
 * callback, using the RecyclerView given to the constructor. Intercept always returns false, so
 * the list keeps handling its own scrolling.
 */
package chat.social.messenger;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener{
    private ClickListener clickListener;
    private GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView,
            final ClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent report the tap-up, which
                // triggers onItemClick in the intercept.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && RecyclerItemClickListener.this.clickListener != null) {
                    RecyclerItemClickListener.this.clickListener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View view = recyclerView.findChildViewUnder(motionEvent.getX(),motionEvent.getY());
        // The detector is fed only when a child lies under the touch and a listener exists, so
        // touches on empty space never reach it.
        if(view != null && clickListener != null && gestureDetector.onTouchEvent(motionEvent)) {
            // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) during adapter
            // updates; the listener receives it unchanged.
            clickListener.onItemClick(view, recyclerView.getChildAdapterPosition(view));

        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public interface ClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }
}
