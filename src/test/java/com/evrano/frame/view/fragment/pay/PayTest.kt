/*
 * Exercises the default-platform pay flow end to end. openPay initialises the SDK, logs in as a
 * visitor, calls pay and waits until HomeActivity lists three payment methods. The tests then
 * press pay or cancel and check the result strings in payResults and the "purchase " events in
 * AppLog.EVENTS. ChannelPay.paid decides whether the pay plugin answers paid or unpaid. It is
 * static, so @After resets it, and @Before clears AppLog.EVENTS so that each test sees only its
 * own purchase reports.
 */
package com.evrano.frame.view.fragment.pay

import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.AppLog
import com.evrano.SdkTestBase
import com.evrano.click
import com.evrano.clickRow
import com.evrano.frame.model.CreateDevOrder
import com.evrano.frame.view.activity.home.HomeActivity
import com.evrano.pay.ChannelPay
import com.evrano.resId
import com.evrano.sdk.SoraSdk
import com.evrano.sdk.config.RuntimeConfig
import com.evrano.str
import com.evrano.view
import com.evrano.waitUntil
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Pay on the default platform: PayFragment, the server's prepare-order, the pay plugin stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class PayTest : SdkTestBase() {

    /**
     * The price is in minor units: 1999 is shown as "19.99 CNY".
     */
    private fun order(id: String, price: Int = 1999) = CreateDevOrder(
        productName = "Gems", productCount = 1, productId = "gems_100", price = price, currency = "CNY",
        gateUserId = "gate-1", developerUserId = "dev-1", developerOrderId = id, serverId = "s1"
    )

    private fun openPay(order: CreateDevOrder): HomeActivity {
        initSdk()
        loginAsVisitor()
        SoraSdk.getInstance().user().pay(game, order)
        val home = started<HomeActivity>(game)
        // The list fills asynchronously, and waiting for 3 rows makes sure that clickRow and the
        // pay button act on a loaded screen.
        waitUntil { (home.view<RecyclerView>("payFgPaymentMethodListView").adapter?.itemCount ?: 0) == 3 }
        return home
    }

    /**
     * Matching on the prefix keeps any other recorded events out of the purchase checks.
     */
    private fun purchaseReports() = AppLog.EVENTS.filter { it.startsWith("purchase ") }

    @Before
    fun noReports() {
        AppLog.EVENTS.clear()
    }

    @After
    fun unpaid() {
        ChannelPay.paid = false
    }

    @Test
    fun payShowsTheOrderAndAnswersTheUnpaidPlugin() {
        val home = openPay(order("order-1"))
        assertEquals("Gems", home.view<TextView>("payFgGoodsName").text.toString())
        assertEquals("Gems x 1", home.view<TextView>("payFgGoodsDesc").text.toString())
        assertEquals("1", home.view<TextView>("payFgGoodsCount").text.toString())
        assertEquals("19.99 CNY", home.view<TextView>("payFgGoodsPrice").text.toString())
        assertEquals("order-1", home.view<TextView>("payFgGoodsOrderId").text.toString())
        // The order time is checked only by its shape because it depends on the clock.
        assertTrue(home.view<TextView>("payFgGoodsTime").text.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))

        val methods = home.view<RecyclerView>("payFgPaymentMethodListView")
        // Selecting row 1 sets its background to cora_orange_main, so the wait confirms the
        // selection before paying. The result below names wechat, which ties row 1 to that
        // channel.
        methods.clickRow(1)
        waitUntil {
            (methods.findViewHolderForAdapterPosition(1)?.itemView?.background as? ColorDrawable)?.color ==
                ContextCompat.getColor(home, home.resId("cora_orange_main", "color"))
        }
        home.click("payFgPaymentBtn")
        waitUntil { payResults.isNotEmpty() && home.isFinishing }
        // The unpaid answer starts with ChannelPay.NOT_PAID and names an order id beginning "SO",
        // not the developer's "order-1".
        assertTrue(payResults.single(), payResults.single().startsWith("${ChannelPay.NOT_PAID} wechat: order SO"))
        waitUntil { purchaseReports().isNotEmpty() }
        assertTrue(purchaseReports().single().contains("\"is_success\":false"))
        assertTrue(purchaseReports().single().contains("\"payment_channel\":\"wechat\""))
    }

    @Test
    fun paidPluginAnswersSuccess() {
        ChannelPay.paid = true
        val home = openPay(order("order-2"))
        home.click("payFgPaymentBtn")
        waitUntil { payResults.isNotEmpty() && home.isFinishing }
        // A paid answer is the bare "success" string, with no channel or order text.
        assertEquals(listOf("success"), payResults)
        waitUntil { purchaseReports().isNotEmpty() }
        assertTrue(purchaseReports().single().contains("\"is_success\":true"))
    }

    @Test
    fun cancelReportsAFailure() {
        val home = openPay(order("order-3"))
        home.click("payFgCancelBtn")
        // Cancel finishes the screen synchronously, so no wait is needed. The result is code 0
        // followed by the localized sora_pay_cancel text.
        assertTrue(home.isFinishing)
        assertEquals(listOf("0 ${home.str("sora_pay_cancel")}"), payResults)
    }

    @Test
    fun refusedOrderClosesTheScreen() {
        // With price 0 the order is refused: the screen still closes, but no result reaches
        // payResults.
        val home = openPay(order("order-4", price = 0))
        home.click("payFgPaymentBtn")
        waitUntil { home.isFinishing }
        assertTrue(payResults.isEmpty())
    }

    @Test
    fun payBeforeInitDoesNothing() {
        initSdk()
        // Clearing initSuccess after a good init makes pay start nothing from the game activity.
        RuntimeConfig.initSuccess = false
        SoraSdk.getInstance().user().pay(game, order("order-5"))
        assertNull(shadowOf(game).nextStartedActivity)
    }
}
