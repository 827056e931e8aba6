/*
 * Supplies the two transformers a request chain composes: one unwraps the server envelope and
 * turns a non-200 code into an error, the other moves the work to the io pool and delivery to the
 * main thread. The ServerException carries the server's message and code on to ResultObserver,
 * which routes by that code.
 */
package app.util;

import com.quasanix.jiyuncustomer.http.response.BaseResponse;
import com.quasanix.jiyuncustomer.model.bean.EmptyBean;

import app.network.exception.ServerException;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * The request glue: work on the io thread with results on the main thread, and the envelope
 * {code, message, data} unwrapped (code 200 is success).
 */
public final class RxUtils {
    public static final int SUCCESS_CODE = 200;

    private RxUtils() {
    }

    public static <T> IoToMain<T> ioToMainTransformer() {
        return new IoToMain<>();
    }

    /** Success gives data (an EmptyBean when the server sends none); other codes fail with a ServerException. */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResponse() {
        // flatMap lets each envelope become either one value or an error; a failing code ends the
        // stream with onError instead of emitting.
        return upstream -> upstream.flatMap(response -> {
            if (response.getCode() != SUCCESS_CODE) {
                return Observable.error(new ServerException(response.getMessage(), response.getCode()));
            }
            T data = response.getData();
            return Observable.just(data != null ? data : (T) new EmptyBean());
        });
    }

    /**
     * Implements both transformer interfaces, so one instance composes onto an Observable or a
     * Flowable.
     */
    public static final class IoToMain<T> implements ObservableTransformer<T, T>, FlowableTransformer<T, T> {
        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            // subscribeOn puts the subscription on io; observeOn hands values and errors to the
            // main thread.
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public Publisher<T> apply(Flowable<T> upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }
}
