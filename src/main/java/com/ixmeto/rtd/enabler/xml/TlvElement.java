package com.ixmeto.rtd.enabler.xml;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.common.CalendarUtils;
import com.ixmeto.rtd.enabler.common.tlv.TlvParser;
import com.ixmeto.rtd.enabler.common.tlv.TlvNode;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

/**
 * A container of a parsable TLV object. Can be used to easily get
 * nested values of a TLV.
 */
public final class TlvElement implements TlvNode {

	private byte tag;
	private byte [] data;
	
	private TlvParser parser;
	
	/**
	 * Parses the class to create XmlElement representations
	 * @param element object whose getters are read
	 * @param fields list the resulting elements are added to
	 */
	static void populate(final Object element, final List<XmlElement> fields){
		try {
			// Duplicate field names are kept only once, so the first getter returned wins; the
			// order getMethods returns is not fixed.
			for(Method method : element.getClass().getMethods()){
				if(isGetter(method)){
					Object value = method.invoke(element);
					// Drops the "get" prefix, so getProductId becomes the field ProductId.
					XmlElement field = new XmlField(method.getName().substring(3));
					if(!containsField(field.getName(), fields)){
						fields.add(convert(value, field));
					}
				}
			}
		} catch (Throwable e) {
			// Rethrows reflection failures unchanged, so the checked exceptions need not be
			// declared.
			throw sneakyThrow(e);
		}
	}
		
		
	/**
	 * @return true if the name already exists as an object
	 */
	private static boolean containsField(final String name, final List<XmlElement> fields){
		for(XmlElement helper : fields){
			if (helper.getName().equals(name)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * @return true if the method provided is a getter
	 */
	private static boolean isGetter(final Method method){
		return (method.getParameterTypes().length == 0 &&
				method.getName().startsWith("get") && 
				!isExcluded(method.getName()));
	}
	
	/**
	 * @return true if the method name exists in the excluded methods
	 */
	private static boolean isExcluded(final String name){
		for(String exluctedMethods : XmlConverter.EXCLUTED_METHODS){
			if (name.equals(exluctedMethods)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Turns a getter's value into an element: null becomes an empty value, a Calendar becomes a
	 * formatted date, and lists, arrays and com.ixmeto objects become nested groups.
	 */
	private static XmlElement convert(final Object value, final XmlElement helper){

		// Check for different types of values
		if (value == null){
			helper.setValue("");
		}else if (value instanceof Calendar){
			final Calendar calValue = (Calendar) value;
			// Gives day/month/year and 24-hour time, for example "05/03/2021 14:30".
			final String formattedDate = CalendarUtils.getFormattedDate(calValue, "%1$td/%1$tm/%1$tY %1$tR");
			helper.setValue(formattedDate);
			
		}else if (value.getClass().isPrimitive() || (value instanceof String) || value.getClass().isEnum()){
			helper.setValue(value.toString());
			
		}else if (value instanceof Collection<?>){
			// The cast assumes every Collection is a List; any other collection type throws
			// ClassCastException.
			final List<?> objectArray = (List<?>) value;
			// An empty list, or one whose first entry is null, shows as "[]" and no group is made.
			if (objectArray.isEmpty() || objectArray.get(0) == null){
				helper.setValue("[]");
			} else {
				final XmlComposite listGroup = new XmlComposite(helper.getName());
				for (int i=0; i < objectArray.size(); i++){
					// Children are named after the parent with their index, for example "Products
					// [0]".
					final XmlElement objCollection = new XmlField(listGroup.getName() + " [" + i + "]");
					listGroup.addField(convert(objectArray.get(i), objCollection));
				}
				return listGroup;
			}
		} else if (value.getClass().isArray()){
			// A byte array becomes a single string value, not one element per byte.
			if (value.getClass() == byte [].class){
				byte[] valueArray = (byte[]) value;
				helper.setValue("" + ByteUtils.byteArrayToString(valueArray));
			} else {
				// Only object arrays can be cast here; a primitive array other than byte[] throws
				// ClassCastException.
				final Object [] objectArray = (Object[])value;
				if (objectArray.length==0 || objectArray[0] == null){
					helper.setValue("[]");
				} else {
					final XmlComposite objArrayGrp = new XmlComposite(helper.getName());
					for (int i=0; i < objectArray.length; i++){
						final XmlElement arrayObject = new XmlField(objArrayGrp.getName() + " [" + i + "]");
						objArrayGrp.addField(convert(objectArray[i], arrayObject));
					}
					return objArrayGrp;
				}
			}
	
		} else if (value.getClass().getName().startsWith("com.ixmeto")){
			final Method [] methods = value.getClass().getMethods();
			final XmlComposite groupValue = new XmlComposite(helper.getName());
			addMethods(methods, groupValue, value);
			return groupValue;
		} else {
			helper.setValue(value.toString());
		}
		return helper;
	}
	
	/**
	 * Adds XmlField to the XmlComposite for the values in Groups
	 * @param methods - List of methods in a Group
	 * @param groupValue - Group to add methods too
	 * @param value - Value of the get method
	 */
	private static void addMethods(final Method [] methods, final XmlElement groupValue, final Object value){
		for (Method method : methods){
			final String methodName = method.getName();
			if (!methodName.startsWith("get")){
				continue;
			}
			
			if (isExcluded(methodName)){
				continue;
			}
			
			// Don't show any method that passes parameters
			if (method.getParameterTypes().length != 0){
				continue;
			}
			
			final XmlElement methodValue = new XmlField(methodName.substring(3));
			// A getter that throws leaves an empty string value, so one failing getter does not
			// stop the group.
			Object invokeValue = "";
			try{
				invokeValue = method.invoke(value);
			} catch (Exception e){}
			// Unlike populate, this does not skip duplicate names.
			groupValue.addField(convert(invokeValue, methodValue));
		}
	}
	
	public TlvElement() {
	}

	/**
	 * @return tag of the TLV object
	 */
	@Override
	public final byte getTag() {
		return tag;
	}

	/**
	 * @return data of the TLV object
	 */
	@Override
	public final byte [] getData() {
		return data;
	}

	/**
	 * @return The single byte of data of the TLV object
	 */
	@Override
	public final byte asByte() {
		assertLength(1);
		return data[0];
	}

	/**
	 * Create a new list of TLV elements from the current elements
	 * @return the nested TLV elements
	 */
	@Override
	public final List<TlvNode> asBlocks() {
		// Parses the raw data again on every call, so each call returns a new list.
		return parser.parse(data, 0);
	}

	/**
	 * Check the length of the value
	 * @param length exact length the value should be
	 */
	@Override
	public final void assertLength(final int length) {
		// A mismatch is reported as IllegalArgumentException naming both the expected and the
		// actual length.
		if (data.length != length) {
			throw new IllegalArgumentException("Expected tag to be length " + length + " but was " + data.length);
		}
	}
	
	
	public TlvElement(TlvParser parser, byte tag, byte [] data) {
		this.parser = parser;
		this.tag = tag;
		this.data = data;
		
	}

	// Rethrows any throwable without wrapping it, even checked ones
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}
}
