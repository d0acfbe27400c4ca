package sd.nctr.niletakaful.data.remote.requests;

/**
 * Base interface for http request body
 */
public interface BaseRequest {
}
