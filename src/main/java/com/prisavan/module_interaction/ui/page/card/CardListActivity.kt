/*
 * Shows the electronic cards held by CardListViewModel and opens CardEditActivity to add or edit
 * one. onStart calls loadData, whose progress drives a wait dialog and an error tip through
 * processUiState. Its results rebuild the card rows through electronicCardList. Both ways into the
 * edit screen go through DeviceInterceptor.interceptIfNotConnect, and only existing rows pass a
 * card id.
 */
package com.prisavan.module_interaction.ui.page.card

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.prisavan.module_interaction.BR
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.databinding.ActivityCardListBinding
import com.prisavan.module_interaction.device.DeviceInterceptor
import com.prisavan.module_interaction.scaffold.MyBaseActivity
import com.prisavan.module_interaction.scaffold.ProcessUiState
import com.prisavan.module_interaction.ui.widget.DefaultMenuView
import com.prisavan.module_service.app.GlobalTaskManager
import com.cydetro.android.scaffold.framework.BMAC
import com.cydetro.android.scaffold.ui.dialog.TipDialog
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener

class CardListActivity : MyBaseActivity<BMAC<ActivityCardListBinding, CardListViewModel>>() {

    /**
     * Binds activity_card_list to a CardListViewModel obtained from ViewModelProvider and sets it
     * as the layout's vm variable.
     */
    override fun newAC(): BMAC<ActivityCardListBinding, CardListViewModel> {
        return BMAC(
            this@CardListActivity,
            R.layout.activity_card_list,
            null,
            this@CardListActivity,
            { ViewModelProvider(this).get(CardListViewModel::class.java) },
            BR.vm
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ac.binding.appBar.setOnBackClickListener {
            finish()
        }
        // Adding opens CardEditActivity without a card id, unlike the row clicks below.
        ac.binding.addBtn.setOnClickListener(ThrottledClickListener {
            DeviceInterceptor.interceptIfNotConnect(this) {
                val i = CardEditActivity.newIntent(this)
                startActivity(i)
            }
        })
        // Null values are skipped. Success and fail reset the state to null, so a later observer,
        // such as one on a recreated activity, does not replay the dialog for an old result.
        ac.viewModel.processUiState.observe(this) { uiState ->
            uiState ?: return@observe
            when (uiState.step) {
                ProcessUiState.Step.running -> {
                    defaultWaitDialog
                        .resetMetadata()
                        .show()
                }

                ProcessUiState.Step.success -> {
                    ac.viewModel.processUiState.value = null
                    defaultWaitDialog.dismiss()
                }

                // The wait dialog is dismissed before the error tip is shown, and
                // GlobalTaskManager.getErrorMessage picks the message from uiState.error.
                ProcessUiState.Step.fail -> {
                    ac.viewModel.processUiState.value = null
                    defaultWaitDialog.dismiss()
                    defaultTipDialog
                        .resetMetadata()
                        .setIconResource(TipDialog.ICON_RESOURCE_ERROR)
                        .setMessageResource(GlobalTaskManager.getErrorMessage(uiState.error))
                        .show()
                }

                else -> {}
            }
        }
        // This runs twice per loadData, once for the cached list and once after the refresh, so
        // the rows are cleared and rebuilt each time rather than appended.
        ac.viewModel.electronicCardList.observe(this) {
            // At most three cards can be added
            if (it != null && it.size >= 3) {
                // With three or more cards the add button is hidden; a null list counts as none
                // and keeps the button visible.
                ac.binding.addBtn.visibility = View.GONE
            } else {
                ac.binding.addBtn.visibility = View.VISIBLE
            }
            if (it.isNullOrEmpty()) {
                ac.binding.cardsItemContainer.removeAllViews()
                ac.binding.cardsContainer.visibility = View.GONE
            } else {
                ac.binding.cardsItemContainer.removeAllViews()
                ac.binding.cardsContainer.visibility = View.VISIBLE
                val container = ac.binding.cardsItemContainer
                it.forEachIndexed { index, card ->
                    if (index > 0) {
                        // Dividers go only between rows, so three cards give five children: card,
                        // divider, card, divider, card. Each divider is one pixel high.
                        val divider = View(this)
                        divider.setBackgroundColor(ContextCompat.getColor(this, R.color.divider_color))
                        container.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    }
                    val itemView = DefaultMenuView(this)
                    itemView.setIconRes(R.drawable.interaction_card_list_item)
                    itemView.setName(card.name)
                    itemView.setOnClickListener(ThrottledClickListener {
                        DeviceInterceptor.interceptIfNotConnect(this) {
                            // Each listener captures its own card, so the edit screen receives
                            // that row's id.
                            val i = CardEditActivity.newIntent(this, card.id)
                            startActivity(i)
                        }
                    })
                    container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloading on every start refreshes the list on return from CardEditActivity after a card
        // was added or changed.
        ac.viewModel.loadData()
    }

}
