/*
 * Exception that may carry an ErrorDetail; the no-argument and Throwable constructors leave info
 * null, the case the error listeners check first.
 */
package rich;

/**
 * 返回参数异常类
 *
 */
public class ResultException extends Exception {
    public final ErrorDetail info;

    public ResultException() {
        info = null;
    }

    public ResultException(ErrorDetail info) {
        this.info = info;
    }

    public ResultException(Throwable t) {
        super(t);
        info = null;
    }
}
