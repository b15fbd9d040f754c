package com.ixmeto.rtd.enabler.types.request;

import com.ixmeto.rtd.enabler.types.MessageHeader;

import java.io.Serializable;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;

import app.annotation.d_2;
import app.annotation.k_2;
import app.annotation.n_2;
import app.annotation.o_2;

import x40.g_2;
import x40.i_2;

import xml.convert.w2_2;

@k_2(reference = "http://www.enabler.example/2011/10/rtds/thirdpartytoisas")
@n_2(name = "RequestMessage")
public class RequestMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final g_2 registry = new g_2();
	private static final o_2 serializer = new w2_2(
			new i_2(registry));
	@d_2
	private MessageHeader header;

	@w40.g_2
	private List<Request> reqs;

	protected RequestMessage(final int seqNumber, final String version,
			final Request... reqs) {
		this.header = new MessageHeader(seqNumber, version);
		// The list is fixed-size and backed by the caller's array.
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
			// The Param converter is registered on every call, before serializing, so Param
			// entries are written by ProductParamsConverter.
			registry.a(Param.class, ProductParamsConverter.class);

			serializer.a(new RequestMessage(seqNumber, version, reqs),
					writer);
		} catch (Exception e) {
			// Any serialization failure is rethrown unchecked with the cause kept.
			throw new RuntimeException(
					"Exception while generating XML for request", e);
		}

		return writer.toString();
	}

	@Override
	public String toString() {
		StringWriter writer = new StringWriter();
		try {
			// Uses a fresh serializer without the registry, so output can differ from generateXML;
			// failures give partial or empty text.
			new w2_2().a(this, writer);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return writer.toString();
	}
}
