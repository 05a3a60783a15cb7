// Stand-in for MVVMHabit's LineManagers: factories of divider decorations for RecyclerView binding.
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LineManagers {

    public interface LineManagerFactory {
        RecyclerView.ItemDecoration create(RecyclerView recyclerView);
    }

    /**
     * Dividers for a horizontal list: a 1 px vertical line in a 1 px gap after each item but the
     * last.
     */
    public static LineManagerFactory horizontal() {
        return recyclerView -> new RecyclerView.ItemDecoration() {
            private final Paint paint = new Paint();

            {
                paint.setColor(0xFFE0E0E0);
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                outRect.set(0, 0, position < state.getItemCount() - 1 ? 1 : 0, 0);
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    if (parent.getChildAdapterPosition(child) < state.getItemCount() - 1) {
                        c.drawRect(child.getRight(), child.getTop(), child.getRight() + 1, child.getBottom(), paint);
                    }
                }
            }
        };
    }
}
