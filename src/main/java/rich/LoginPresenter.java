package rich;

/**
 * The side that receives model results and hands them on to the login listener.
 */
public interface LoginPresenter {
}
