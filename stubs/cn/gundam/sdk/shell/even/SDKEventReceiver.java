// Stand-in for the UC game SDK: base of the objects whose @Subscribe methods receive its events.
package cn.gundam.sdk.shell.even;

import java.lang.reflect.Method;

public abstract class SDKEventReceiver {

    /**
     * Calls every method of this receiver subscribed to the event, with the payload when it takes one.
     */
    public void deliver(int event, Object payload) {
        for (Method method : getClass().getDeclaredMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe == null || subscribe.event() != event) continue;
            try {
                method.setAccessible(true);
                if (method.getParameterCount() == 1) {
                    method.invoke(this, payload);
                } else {
                    method.invoke(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
