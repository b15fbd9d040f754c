package app.reactive;

/**
 * Source of values for subscribers.
 */
public interface Publisher<T> {
    /**
     * 为订阅者创建订阅
     * @param subscriber  订阅者
     */
    void subscribe(Subscriber<? super T> subscriber);
}
