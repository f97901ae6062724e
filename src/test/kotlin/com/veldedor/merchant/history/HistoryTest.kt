/*
 * Drives the merchant's redeem history screen end to end: each test signs in through the UI, opens
 * History from Home's card and then reads the RecyclerView and the count label. awaitLast is the
 * common way to wait for a given item count, so rows and the trailing footer are only inspected
 * after the adapter reaches that count and the last holder has been laid out. The footer's Next
 * button loads the following page of ten. The tests check when the footer appears and that the
 * label counts loaded rows rather than the merchant's total.
 */
package com.veldedor.merchant.history

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.github.nitrico.lastadapter.Holder
import com.veldedor.merchant.AppTestSupport
import com.veldedor.merchant.R
import com.veldedor.merchant.databinding.ItemHistoryBinding
import com.veldedor.merchant.databinding.ItemHistoryFooterBinding
import com.veldedor.merchant.presentation.history.HistoryController
import com.veldedor.merchant.presentation.home.HomeController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryTest : AppTestSupport() {

    /**
     * Signs in, taps Home's history card and returns once HistoryController is shown; server data
     * must be added before this call, because the second test only sees new redeems after
     * reopening the screen.
     */
    private fun openHistory(userId: String, merchantId: String, password: String) {
        launch()
        signIn(userId, merchantId, password)
        waitFor<HomeController>().view!!.findViewById<View>(R.id.history).performClick()
        waitFor<HistoryController>()
    }

    private fun list() = topController()!!.view!!.findViewById<RecyclerView>(R.id.listHistory)

    private fun countText() = topController()!!.view!!.findViewById<TextView>(R.id.tvRedeemCount).text.toString()

    /** Waits for the loaded rows, then scrolls to the last one and returns its binding. */
    private fun awaitLast(items: Int): ViewDataBinding {
        val list = list()
        // The count is polled so the page load can finish; it includes the footer when one is
        // shown, so ten rows plus a footer make 11.
        waitUntil("$items items") { list.adapter?.itemCount == items }
        // RecyclerView only creates holders for positions it lays out, so the last position has no
        // holder until the list is scrolled to it and a layout pass has run; items must be at
        // least 1.
        list.scrollToPosition(items - 1)
        waitUntil("row ${items - 1} laid out") { list.findViewHolderForAdapterPosition(items - 1) != null }
        return (list.findViewHolderForAdapterPosition(items - 1) as Holder<*>).binding
    }

    /** Rows of the same view type as the first one, the history rows. */
    private fun historyRows() = list().adapter!!.let { a -> (0 until a.itemCount).count { a.getItemViewType(it) == a.getItemViewType(0) } }

    @Test
    fun historyLoadsPagesOfTenAndNextAppendsUntilTheLastPage() {
        // With 19 redeems added the pages end at 25 rows, so the server already holds 6 for this
        // merchant; the pages are 10, 10 and 5.
        server.addRedeems(1001, 19)
        openHistory("anna", "1001", "anna-pass1")

        waitUntil("first row") { list().findViewHolderForAdapterPosition(0) != null }
        val first = (list().findViewHolderForAdapterPosition(0) as Holder<*>).binding as ItemHistoryBinding
        assertEquals("Alice Moreau", first.tvUserName.text.toString())
        assertEquals("Free espresso", first.tvOfferName.text.toString())
        assertTrue(first.tvCreatedDate.text.isNotEmpty() && first.tvExpiry.text.isNotEmpty())

        // 11 items are the first ten rows and the footer, because 15 redeems remain beyond them.
        val footer = awaitLast(11) as ItemHistoryFooterBinding
        assertEquals(10, historyRows())
        // The label shows 10 although 25 exist, so it counts the rows loaded so far.
        assertEquals("10 redeems", countText())
        footer.btnNext.performClick()
        val footer2 = awaitLast(21) as ItemHistoryFooterBinding
        assertEquals("20 redeems", countText())
        footer2.btnNext.performClick()
        // The third page holds the last 5 rows, and with nothing beyond them no footer follows, so
        // the last item is a row.
        assertTrue(awaitLast(25) is ItemHistoryBinding)
        assertEquals(25, historyRows())
        assertEquals("25 redeems", countText())
    }

    @Test
    fun footerOnlyWhileRedeemsRemainBeyondTheLoadedPages() {
        // Adding 9 makes exactly 10 for this merchant: one full page with nothing beyond it, so no
        // footer appears merely because a page is full.
        server.addRedeems(2002, 9)
        openHistory("clara", "2002", "clara-pass1")
        assertTrue(awaitLast(10) is ItemHistoryBinding)
        assertEquals("10 redeems", countText())

        // One more redeem makes 11; going back and reopening History loads again, and now one
        // redeem lies beyond the first page, so the footer shows while the label still counts the
        // 10 loaded rows.
        server.addRedeems(2002, 1)
        activity!!.get().onBackPressed()
        waitFor<HomeController>().view!!.findViewById<View>(R.id.history).performClick()
        waitFor<HistoryController>()
        assertTrue(awaitLast(11) is ItemHistoryFooterBinding)
        assertEquals("10 redeems", countText())
    }

    @Test
    fun emptyHistoryShowsZeroAndNoRows() {
        // No redeems are added for this merchant, so the adapter stays empty and the label reads
        // zero.
        openHistory("dora", "3003", "dora-pass1")
        waitUntil("list") { list().adapter != null }
        assertEquals(0, list().adapter!!.itemCount)
        assertEquals("0 redeems", countText())
    }
}
