/*
 * Turns every request failure into exactly one Callback call, chosen by the exception type and by
 * which optional constructor argument was given. Subclasses supply onNext; completion does
 * nothing. The code comes from the ServerException that RxUtils.handleResponse raises for a
 * non-200 envelope, so 201 is a code the server sent.
 */
package app.util;

import androidx.annotation.NonNull;

import com.quasanix.jiyuncustomer.R;
import com.quasanix.jiyuncustomer.app.MyApp;
import com.quasanix.jiyuncustomer.model.bean.CustomException;

import java.io.IOException;

import app.network.exception.ServerException;
import app.network.exception.ViewErrorException;
import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * Receives the unwrapped payload of a request; its failures go to the page's Callback: 201 (log in
 * again) as a server error, a server refusal with a cmd as a custom error, one with a title as a
 * dialog (type 3), other failures as a data error (type 1) or a network error (type 2).
 */
public abstract class ResultObserver<T> extends DisposableObserver<T> {

    public interface Callback {
        void onServerError(@NonNull ServerException exception);

        void onViewError(@NonNull ViewErrorException exception);

        void onCustomError(@NonNull CustomException e);
    }

    private final Callback callback;
    /**
     * Passed into every ViewErrorException; this class never reads it.
     */
    private final boolean showErrorState;
    /**
     * Each constructor sets at most one of dialogTitle and cmd, so at most one of them is ever
     * non-null.
     */
    private String dialogTitle;
    private String cmd;

    public ResultObserver(Callback callback) {
        this(callback, false);
    }

    public ResultObserver(Callback callback, boolean showErrorState) {
        this.callback = callback;
        this.showErrorState = showErrorState;
    }

    public ResultObserver(Callback callback, boolean showErrorState, String dialogTitle) {
        this(callback, showErrorState);
        this.dialogTitle = dialogTitle;
    }

    /**
     * Argument order tells this constructor from the dialog-title one: the boolean comes first
     * here, and the string is a cmd.
     */
    public ResultObserver(boolean showErrorState, Callback callback, String cmd) {
        this(callback, showErrorState);
        this.cmd = cmd;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            // Checked first, so 201 wins even when a cmd or dialog title was given.
            if (serverException.getCode() == 201) {
                callback.onServerError(serverException);
            } else if (cmd != null) {
                callback.onCustomError(new CustomException(serverException.getErrMsg(), cmd));
            } else if (dialogTitle != null) {
                callback.onViewError(new ViewErrorException(3, serverException.getErrMsg(), showErrorState, dialogTitle));
            } else {
                callback.onViewError(new ViewErrorException(1, serverException.getErrMsg(), showErrorState));
            }
        } else if (e instanceof IOException || e instanceof HttpException) {
            callback.onViewError(new ViewErrorException(2, Utils.getExceptionMessage(MyApp.instance, e), showErrorState));
        } else {
            callback.onViewError(new ViewErrorException(1, MyApp.instance.getString(R.string.unknown_error), showErrorState));
        }
    }

    @Override
    public void onComplete() {
    }
}
