// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

/**
 * One operation of the API, "act/op". It returns the value of "datas" (a Map, a List or a
 * String), or a whole {@link Reply}; it throws {@link ApiError} for an error answer.
 */
public interface Handler {
    Object handle(Request req) throws ApiError;
}
