/*
 * Stand-in for RxHttp's generated RxHttp class (see BaseRxHttp). setBaseUrl stands for the
 * default domain the real library takes from an annotated field.
 */
package rxhttp.wrapper.param;

public abstract class RxHttp extends BaseRxHttp {

    private static String baseUrl = "";

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static RxHttpFormParam postForm(String url, Object... formatArgs) {
        String path = formatArgs.length == 0 ? url : String.format(url, formatArgs);
        return new RxHttpFormParam(path.startsWith("http") ? path : baseUrl + path);
    }
}
