/*
 * Payment screen that shows a developer order passed in the arguments and lets the user pick a
 * payment method. loadingData reads the order, draws it and asks the presenter for methods. The
 * methods arrive through getPaymentMethod into the list the adapter displays. Pressing pay sends
 * the selected method's pay type with the order to the presenter, and createdOrder then starts
 * payment on the game activity and closes the host. Cancel closes the host and dispatches a
 * pay-failed event.
 */
package com.evrano.frame.view.fragment.pay

import android.os.Build
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrano.common.utils.SoraDateUtil
import com.evrano.frame.adapter.PayMethodAdapter
import com.evrano.frame.base.SoraKitFragment
import com.evrano.frame.constant.Topic
import com.evrano.frame.model.ChannelOrderInfo
import com.evrano.frame.model.CreateDevOrder
import com.evrano.frame.model.PayMethod
import com.evrano.frame.service.pay.PayUtils
import com.evrano.notify.Taraxacum
import com.evrano.sdk.config.RuntimeConfig
import java.util.Locale

class PayFragment : SoraKitFragment<PayPresenter>(), PayContract.View {

    private lateinit var goodsName: AppCompatTextView
    private lateinit var goodsDesc: AppCompatTextView
    private lateinit var goodsCount: AppCompatTextView
    private lateinit var price: AppCompatTextView
    private lateinit var orderId: AppCompatTextView
    private lateinit var createdTime: AppCompatTextView

    private lateinit var payMethodView: RecyclerView
    /**
     * The adapter holds this same list, so items appended here are what it shows once notified.
     */
    private val payMethodList = mutableListOf<PayMethod>()
    private val payMethodAdapter = PayMethodAdapter(payMethodList)

    private lateinit var paymentBtn: AppCompatTextView
    private lateinit var cancelBtn: AppCompatTextView

    /**
     * Set in loadingData; the later non-null assertions depend on the early exit there when it is
     * missing.
     */
    private var devOrderInfo: CreateDevOrder? = null

    override fun initView() {
        goodsName = findViewByStringId("payFgGoodsName")
        goodsDesc = findViewByStringId("payFgGoodsDesc")
        goodsCount = findViewByStringId("payFgGoodsCount")
        price = findViewByStringId("payFgGoodsPrice")
        orderId = findViewByStringId("payFgGoodsOrderId")
        createdTime = findViewByStringId("payFgGoodsTime")
        payMethodView = findViewByStringId("payFgPaymentMethodListView")
        val manager = LinearLayoutManager(requireActivity())
        manager.orientation = LinearLayoutManager.HORIZONTAL
        payMethodView.layoutManager = manager
        payMethodView.adapter = payMethodAdapter
        paymentBtn = findViewByStringId("payFgPaymentBtn")
        cancelBtn = findViewByStringId("payFgCancelBtn")
    }

    override fun setListener() {
        cancelBtn.setOnClickListener {
            getHomeActivity()?.finish()
            Taraxacum.dispatchEvent(Topic.PAY_FAILED, 0, 0, getString("sora_pay_cancel"))
        }
        paymentBtn.setOnClickListener {
            payMethodAdapter.getSelect()?.let {
                // With no method selected, the click does nothing.
                mPresenter?.createdDevOrder(it.payTypeId, devOrderInfo!!)
            }
        }
    }

    override fun loadingData() {
        // Android 13 and newer use the typed getParcelable overload.
        devOrderInfo = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("data")
        } else {
            arguments?.getParcelable("data", CreateDevOrder::class.java)
        }
        if (devOrderInfo == null) {
            getHomeActivity()?.finish()
            return
        }
        drawLayout()
        mPresenter?.getPaymentMethod()
    }

    override fun createdOrder(orderInfo: ChannelOrderInfo) {
        // If the selection was cleared, it returns without starting payment or closing the screen.
        val payMethod = payMethodAdapter.getSelect() ?: return
        PayUtils.startPay(
            RuntimeConfig.initConfig.gameActivity!!, payMethod, orderInfo, devOrderInfo!!
        )
        getHomeActivity()?.finish()
    }

    override fun createOrderFailed(code: Int, message: String) {
        getHomeActivity()?.finish()
    }

    private fun drawLayout() {
        goodsName.text = devOrderInfo!!.productName
        goodsDesc.text = devOrderInfo!!.productDesc
        goodsCount.text = devOrderInfo!!.productCount.toString()
        // totalPrice is divided by 100: 1999 becomes "19.99" followed by the currency, and
        // Locale.CHINA keeps the decimal point a dot.
        price.text = String.format(
            Locale.CHINA, "%.2f %s", devOrderInfo!!.totalPrice / 100.0, devOrderInfo!!.currency
        )
        orderId.text = devOrderInfo!!.developerOrderId
        createdTime.text = SoraDateUtil.getTime()
    }

    override fun getPaymentMethod(payMethodList: List<PayMethod>) {
        // Appends and notifies only the new range: with 2 methods already listed and 3 arriving,
        // items 2 through 4 are reported inserted.
        val start = this.payMethodList.size
        this.payMethodList.addAll(payMethodList)
        payMethodAdapter.notifyItemRangeInserted(start, payMethodList.size)
    }

    override fun createPresenter(): PayPresenter {
        return PayPresenter(this)
    }

    override fun getLayoutIdByString(): String {
        return "sora_fragment_pay"
    }
}
