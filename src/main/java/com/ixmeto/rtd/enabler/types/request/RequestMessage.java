/*
 * Wraps a message header and a list of requests in a RequestMessage root and turns it into XML
 * with Simple XML. generateXML binds the Param converter on the shared registry, then writes
 * through the shared Persister, so each parameter appears as an element named after it.
 * Serialisation failures come back as unchecked exceptions.
 */
package com.ixmeto.rtd.enabler.types.request;

import com.ixmeto.rtd.enabler.types.MessageHeader;

import java.io.Serializable;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;

import org.simpleframework.xml.convert.Registry;
import org.simpleframework.xml.convert.RegistryStrategy;

import org.simpleframework.xml.core.Persister;

@Namespace(reference = "http://www.enabler.example/2011/10/rtds/thirdpartytoisas")
@Root(name = "RequestMessage")
public class RequestMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The registry and serializer are shared by every call, so a binding made on the registry
	 * affects the static serializer.
	 */
	private static final Registry registry = new Registry();
	private static final Serializer serializer = new Persister(
			new RegistryStrategy(registry));
	@Element
	private MessageHeader header;

	@org.simpleframework.xml.ElementList
	private List<Request> reqs;

	protected RequestMessage(final int seqNumber, final String version,
			final Request... reqs) {
		this.header = new MessageHeader(seqNumber, version);
		// Arrays.asList gives a fixed-size list backed by the varargs array.
		this.reqs = Arrays.asList(reqs);
	}

	/**
	 * Converts the supplied requests into a request message
	 * 
	 * @return request message XML
	 */
	public static String generateXML(final int seqNumber, final String version,
			final Request... reqs) {
		final StringWriter writer = new StringWriter();

		try {
			// Binding before the write makes Param use ProductParamsConverter; the binding is
			// repeated on each call.
			registry.bind(Param.class, ProductParamsConverter.class);

			serializer.write(new RequestMessage(seqNumber, version, reqs),
					writer);
		} catch (Exception e) {
			// Wraps checked Simple XML exceptions so callers need not declare them.
			throw new RuntimeException(
					"Exception while generating XML for request", e);
		}

		return writer.toString();
	}

	@Override
	public String toString() {
		StringWriter writer = new StringWriter();
		try {
			// Uses a plain Persister without the registry; on failure it prints the stack trace
			// and returns whatever text was already written.
			new Persister().write(this, writer);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return writer.toString();
	}
}
