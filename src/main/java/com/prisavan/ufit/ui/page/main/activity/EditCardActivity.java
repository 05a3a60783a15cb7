/*
 * Screen for reordering and enabling activity cards by dragging them in one RecyclerView. The
 * adapter turns ActivityCardManager's list of (card type, enabled) pairs into rows: a first
 * header, the enabled cards or an empty placeholder, a second header, then the disabled cards or a
 * second placeholder. Each row's layout resource id doubles as its view type. The view holder
 * inflates that layout, and the touch callback checks it so that only card rows can be dragged.
 * After every move the adapter fixes the placeholders and writes the pairs back to
 * ActivityCardManager, taking each card's enabled state from which side of the second header it
 * sits on.
 */
package com.prisavan.ufit.ui.page.main.activity;

import android.os.Bundle;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.core.ActivityCardManager;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.ufit.R;
import com.prisavan.ufit.databinding.ActivityEditCardBinding;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class EditCardActivity extends MyBaseActivity<BMAC<ActivityEditCardBinding, EditCardViewModel>> {

    /**
     * The same adapter that is set on the RecyclerView; moveItem reads it back through this field
     * when it syncs the new order.
     */
    private MyAdapter myAdapter;

    @NonNull
    @Override
    protected BMAC<ActivityEditCardBinding, EditCardViewModel> newAC() {
        // The view model comes from a supplier lambda that builds EditCardViewModel with the
        // Application.
        return new BMAC<>(this, R.layout.activity_edit_card, null, this, () -> new EditCardViewModel(getApplication()), 32);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityEditCardBinding binding = getAc().getBinding();
        binding.appBar.setOnBackClickListener(v -> finish());
        binding.recyclerView.setAdapter(myAdapter = new MyAdapter());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Attaching the helper enables drag and drop; the callback decides which rows may move and
        // passes each move to the adapter.
        new ItemTouchHelper(new MyTouchHelperCallback()).attachToRecyclerView(binding.recyclerView);
        // 设置Activity-卡片类型数据
        myAdapter.setCardTypeList(ActivityCardManager.getCardTypeList());
    }

    /**
     * viewType is the layout id that was inflated. It is kept so getMovementFlags can tell card
     * rows from headers and placeholders.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {

        final int viewType;

        public MyViewHolder(@NonNull ViewGroup parent, int viewType) {
            super(getLayoutInflater().inflate(viewType, parent, false));
            this.viewType = viewType;
        }

    }

    /**
     * One row of the list. Header and placeholder rows carry a null cardType and a null enabled;
     * card rows carry a type and the enabled value set when the list was built.
     */
    private static class MyAdapterItem {

        final int layoutId;

        final ActivityCardManager.CardType cardType;

        final Boolean enabled;

        public MyAdapterItem(int layoutId, ActivityCardManager.CardType cardType, Boolean enabled) {
            this.layoutId = layoutId;
            this.cardType = cardType;
            this.enabled = enabled;
        }

    }

    private class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {

        /**
         * Rows in display order. Index 0 holds the first header, because headers cannot be dragged
         * and moveItem never drops a row at position 0.
         */
        private final List<MyAdapterItem> myAdapterItemList = new ArrayList<>();

        /**
         * Rebuilds the (type, enabled) pairs from row order. Cards before the second header are
         * enabled and cards after it are disabled, whatever layout they were inflated with.
         * Example: [header1, X, Y, header2, Z] gives (X,true), (Y,true), (Z,false).
         */
        public List<Pair<ActivityCardManager.CardType, Boolean>> getCurrentCardTypeList() {
            List<Pair<ActivityCardManager.CardType, Boolean>> cardTypeList = new ArrayList<>();
            boolean enabled = true;
            for (MyAdapterItem myAdapterItem : myAdapterItemList) {
                if (enabled && myAdapterItem.layoutId == R.layout.view_edit_card_item_header2) {
                    enabled = false;
                }
                if (myAdapterItem.layoutId == R.layout.view_edit_card_item_card1 || myAdapterItem.layoutId == R.layout.view_edit_card_item_card2) {
                    cardTypeList.add(new Pair<>(myAdapterItem.cardType, enabled));
                }
            }
            return cardTypeList;
        }

        /**
         * Clears and rebuilds every row, then refreshes the whole list. Each pair's second value
         * is unboxed, so it must not be null. Cards keep their input order within each section.
         * Example: [(X,false),(Y,true)] gives header1, Y, header2, X; an input with no true pairs
         * puts the first placeholder right under header1.
         */
        public void setCardTypeList(List<Pair<ActivityCardManager.CardType, Boolean>> cardTypeList) {
            myAdapterItemList.clear();
            // 添加头布局
            myAdapterItemList.add(new MyAdapterItem(R.layout.view_edit_card_item_header1, null, null));
            // 拆分数据
            List<ActivityCardManager.CardType> cardTypeListA = new ArrayList<>();
            List<ActivityCardManager.CardType> cardTypeListB = new ArrayList<>();
            for (Pair<ActivityCardManager.CardType, Boolean> pair : cardTypeList) {
                if (pair.second) {
                    cardTypeListA.add(pair.first);
                } else {
                    cardTypeListB.add(pair.first);
                }
            }
            // 生成列表 A
            if (cardTypeListA.isEmpty()) {
                myAdapterItemList.add(new MyAdapterItem(R.layout.view_edit_card_item_empty1, null, null));
            } else {
                for (ActivityCardManager.CardType cardType : cardTypeListA) {
                    myAdapterItemList.add(new MyAdapterItem(R.layout.view_edit_card_item_card1, cardType, true));
                }
            }
            myAdapterItemList.add(new MyAdapterItem(R.layout.view_edit_card_item_header2, null, null));
            // 生成列表 B
            if (cardTypeListB.isEmpty()) {
                myAdapterItemList.add(new MyAdapterItem(R.layout.view_edit_card_item_empty2, null, null));
            } else {
                for (ActivityCardManager.CardType cardType : cardTypeListB) {
                    myAdapterItemList.add(new MyAdapterItem(R.layout.view_edit_card_item_card2, cardType, false));
                }
            }
            // 刷新界面
            notifyDataSetChanged();
        }

        /**
         * Called for every drag step, so ActivityCardManager is updated on each swap, not only
         * when a drag ends.
         */
        public void moveItem(int position, int targetPosition) {
            Logger.Companion.info("position = " + position + "; targetPosition = " + targetPosition);
            // Position 0 is the first header, so nothing may be dropped above it.
            if (targetPosition <= 0) {
                return;
            }
            // Removing and then inserting at targetPosition shifts the rows in between by one,
            // which matches what notifyItemMoved reports to the RecyclerView.
            myAdapterItemList.add(targetPosition, myAdapterItemList.remove(position));
            notifyItemMoved(position, targetPosition);
            // 根据卡片数量增删Empty布局
            int aCount = 0, bCount = 0;
            // The scan counts cards before the second header for section A and cards after it for
            // B. A placeholder index stays -1 when that placeholder is absent.
            int aEmptyIndex = -1, bEmptyIndex = -1;
            boolean enabled = true;
            int index = 0;
            for (MyAdapterItem itemItem : myAdapterItemList) {
                if (enabled && itemItem.layoutId == R.layout.view_edit_card_item_header2) {
                    enabled = false;
                }
                if (itemItem.layoutId == R.layout.view_edit_card_item_card1 || itemItem.layoutId == R.layout.view_edit_card_item_card2) {
                    if (enabled) {
                        aCount += 1;
                    } else {
                        bCount += 1;
                    }
                } else if (itemItem.layoutId == R.layout.view_edit_card_item_empty1) {
                    aEmptyIndex = index;
                } else if (itemItem.layoutId == R.layout.view_edit_card_item_empty2) {
                    bEmptyIndex = index;
                }
                index += 1;
            }
            // Only the first matching case runs, so a move adds or removes at most one
            // placeholder, with A checked before B. Example: [header1, X, header2, empty2] with X
            // dragged from 1 to 2 becomes [header1, header2, X, empty2]. aCount is then 0 and
            // there is no first placeholder, so one is inserted at 1, and empty2 stays for this
            // call.
            if (aCount > 0 && aEmptyIndex > 0) {
                myAdapterItemList.remove(aEmptyIndex);
                notifyItemRemoved(aEmptyIndex);
            } else if (aCount <= 0 && aEmptyIndex <= 0) {
                // Index 1 sits directly under the first header, at the top of section A.
                myAdapterItemList.add(1, new MyAdapterItem(R.layout.view_edit_card_item_empty1, null, null));
                notifyItemInserted(1);
            } else if (bCount > 0 && bEmptyIndex > 0) {
                myAdapterItemList.remove(bEmptyIndex);
                notifyItemRemoved(bEmptyIndex);
            } else if (bCount <= 0 && bEmptyIndex <= 0) {
                // Section B ends the list, so its placeholder is appended and reported at the last
                // index.
                myAdapterItemList.add(new MyAdapterItem(R.layout.view_edit_card_item_empty2, null, null));
                notifyItemInserted(myAdapterItemList.size() - 1);
            }
            // 同步Activity-卡片类型数据
            ActivityCardManager.setCardTypeList(myAdapter.getCurrentCardTypeList());
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view type is a layout id, so it goes straight to the holder to be inflated.
            return new MyViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // Header and placeholder rows have a null cardType and keep their inflated content.
            // Card rows get an icon and a name for their type; a type with no case here keeps the
            // layout's defaults.
            final MyAdapterItem myAdapterItem = myAdapterItemList.get(position);
            // 卡片类型
            final ActivityCardManager.CardType cardType = myAdapterItem.cardType;
            // 配置界面
            if (cardType != null) {
                switch (cardType) {
                    case HEART_RATE:
                        // 图标
                        ((ImageView) holder.itemView.findViewById(R.id.icon))
                                .setImageResource(R.drawable.app_main_activity_heart_rate_icon);
                        // 名字
                        ((TextView) holder.itemView.findViewById(R.id.name))
                                .setText(R.string.app_main_activity_heart_rate);
                        break;
                    case SLEEP:
                        // 图标
                        ((ImageView) holder.itemView.findViewById(R.id.icon))
                                .setImageResource(R.drawable.app_main_activity_sleep_icon);
                        // 名字
                        ((TextView) holder.itemView.findViewById(R.id.name))
                                .setText(R.string.app_main_activity_sleep);
                        break;
                    case SPO2:
                        // 图标
                        ((ImageView) holder.itemView.findViewById(R.id.icon))
                                .setImageResource(R.drawable.app_main_activity_spo2_icon);
                        // 名字
                        ((TextView) holder.itemView.findViewById(R.id.name))
                                .setText(R.string.app_main_activity_spo2);
                        break;
                    case STRESS: // 心理压力
                        // 图标
                        ((ImageView) holder.itemView.findViewById(R.id.icon))
                                .setImageResource(R.drawable.app_main_activity_stress_icon);
                        // 名字
                        ((TextView) holder.itemView.findViewById(R.id.name))
                                .setText(R.string.app_main_activity_stress);
                        break;
                    case MENSTRUAL: // 生理周期
                        // 图标
                        ((ImageView) holder.itemView.findViewById(R.id.icon))
                                .setImageResource(R.drawable.app_main_activity_physiological_icon);
                        // 名字
                        ((TextView) holder.itemView.findViewById(R.id.name))
                                .setText(R.string.device_ui_module_menstrual_home_fragment_name);
                        break;
                    case BP: // 血压检测
                        // 图标
                        ((ImageView) holder.itemView.findViewById(R.id.icon))
                                .setImageResource(R.drawable.app_main_activity_bp);
                        // 名字
                        ((TextView) holder.itemView.findViewById(R.id.name))
                                .setText(R.string.app_main_activity_bp);
                        break;
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Each distinct layout is its own view type, so a holder is only reused for rows with
            // the same layout.
            return myAdapterItemList.get(position).layoutId;
        }

        @Override
        public int getItemCount() {
            return myAdapterItemList.size();
        }

    }

    private class MyTouchHelperCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
            // Only card rows may be dragged, and only up or down. The swipe flags are 0, so no
            // swipe ever reaches onSwiped.
            if (myViewHolder.viewType == R.layout.view_edit_card_item_card1 ||
                    myViewHolder.viewType == R.layout.view_edit_card_item_card2) {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }
            return 0;
        }

        /**
         * Returning true reports the move as done, so ItemTouchHelper keeps dragging from the new
         * position. Each step passes the current adapter positions to moveItem.
         */
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // 移动 Item
            myAdapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }

    }

}
