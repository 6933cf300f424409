package rich;

/**
 * The side that asks the operator SDK for pre-login, login and access codes.
 */
public interface LoginModel {
}
