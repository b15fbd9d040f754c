/*
 * The callback side of a publisher: it receives its subscription, then items, an error or
 * completion.
 */
package app.reactive;

public interface Subscriber<T> {
    /**
     * 订阅器初始化
     * @param subscription  订阅器
     */
    void onSubscribe(Subscription subscription);

    void onError(Throwable throwable);

    void onNext(T t);

    void onComplete();
}
