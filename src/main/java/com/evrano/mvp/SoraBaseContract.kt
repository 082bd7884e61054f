package com.evrano.mvp

/**
 * Groups the view and presenter contracts: the base activities and fragments implement View, and
 * presenters implement Presenter so their owners can call onDestroy.
 */
interface SoraBaseContract {
    interface View {

        /**
         * 显示加载视图
         */
        fun showLoading()

        /**
         * 隐藏加载视图
         */
        fun hideLoading()

        /**
         * 显示消息，一般为toast
         *
         * @param message String
         */
        fun showMessage(message: String)
    }

    interface Presenter {
        /**
         * 生命周期结束时触发
         */
        fun onDestroy()
    }
}
