/*
 * Client registration hook; init() queues the implementor in ClientProxy.CLIENT_NEED_INIT.
 */
package su.ixneren.content.common.items;

import su.ixneren.content.proxy.ClientProxy;

public interface IHasClientRegister {
    void clientRegister();
    default void init() { ClientProxy.CLIENT_NEED_INIT.add(this); }
}
