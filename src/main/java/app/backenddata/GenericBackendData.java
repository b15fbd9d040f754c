/*
 * Single backend response wrapper with an untyped Object payload.
 */
package app.backenddata;

import com.selridex.app.model.backend.SingleBackendData;

public final class GenericBackendData extends SingleBackendData<Object> {}
