package xml.convert;

import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.text.ParseException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.simpleframework.xml.convert.ConvertException;
import org.simpleframework.xml.core.AttributeException;
import org.simpleframework.xml.core.ElementException;
import org.simpleframework.xml.core.PathException;
import org.simpleframework.xml.core.PersistenceException;
import org.simpleframework.xml.core.TextException;
import org.simpleframework.xml.core.UnionException;

import xml.strategy.DeclaredType;
import xml.stream.ElementStyle;
import xml.stream.NodeHandle;
import xml.stream.OutputElement;

/**
 * The <code>MapConverter</code> object is used to represent a converter
 * for a map instance. Each value within the map is written as an XML
 * element using the label that the schema declares for the value's class.
 * <p>
 * When reading, the element name is turned into a key that selects the
 * converter used for the entry.
 */
class MapConverter implements Converter {

   /**
    * This is used to look up the entry converter for an element name.
    */
   private final ConverterRegistry converters;

   /**
    * This is the style used to format the element names.
    */
   private final ElementStyle style;

   /**
    * This is passed to the labels to obtain their converters.
    */
   private final OutputNode node;

   /**
    * This provides the label declared for each value type.
    */
   private final ConverterSchema schema;

   /**
    * This is the type that the map values are declared in.
    */
   private final DeclaredType strategy;

   /**
    * This turns element names into converter keys.
    */
   private final NameStyle nodeWriter;

   /**
    * Constructor for the <code>MapConverter</code> object.
    *  
    * @param node this provides the style and is passed to the labels
    * @param schema this provides the labels and converters for the entries
    * @param nodeWriter used to turn element names into converter keys
    * @param strategy the type that the map values are declared in
    */
   public MapConverter(OutputNode node, ConverterSchema schema, NameStyle nodeWriter, DeclaredType strategy) {
      // The registry is taken once here, so entries later added to the schema's registry are
      // looked up through this same object.
      this.converters = schema.getConverters();
      // The style is cached from the node, so every entry name is formatted the same way for the
      // life of this converter.
      this.style = node.getStyle();
      this.node = node;
      this.schema = schema;
      this.strategy = strategy;
      this.nodeWriter = nodeWriter;
   }
   
   /**
    * This method is used to write a single map entry using the
    * converter of the given label.
    * 
    * @param node this is the node used for the map entry
    * @param key this is the key of the map entry
    * @param value this is the object containing the data needed 
    * @param label this is the label to represent the map entry
    */
   private void writeEntry(OutputElement node, Object key, Object value, ElementLabel label) throws AttributeException, ElementException, org.simpleframework.xml.core.InstantiationException, PathException, TextException, UnionException {
      ConverterWriter writer = label.getConverter(this.node);
      // Each entry is wrapped as a one-entry map, so the label's converter receives both the key
      // and the value together.
      Map map = Collections.singletonMap(key, value);
      // Inline labels keep the node's existing name, so only non-inline labels rename the node to
      // the formatted label name.
      if(!label.isInline()) {
         String name = label.getName();
         String entryName = style.formatName(name);
         
         // A committed node has already been sent to the output, so its name can no longer change.
         // The entry is written under whatever name it already has.
         if(!node.isCommitted()) {
            node.setName(entryName);
         }
      }
      writer.write(node, map);
   }
   
   /**
    * This method is used to write each of the values contained in
    * the provided map as XML elements. Each value in the map must 
    * have a declaration with the schema, null values are skipped.
    * 
    * @param node this is the node used for the map entry
    * @param value this is the object containing the data needed 
    */
   private void writeMap(OutputElement node, Map value) throws AttributeException, ElementException, org.simpleframework.xml.core.InstantiationException, PathException, TextException, UnionException {
      Set<Object> list = value.keySet();
      
      for(Object key : list) {
         Object item = value.get(key);         
         
         // Null values are skipped silently, so a key mapped to null produces no element and is
         // not read back.
         if(item != null) {
            Class type = item.getClass();
            // The label is chosen by the runtime class of the value, not the declared type. A
            // subclass therefore needs its own declaration.
            ElementLabel label = schema.getLabel(type);
            
            // Writing fails on the first undeclared value class, and entries already written
            // before it remain in the output.
            if(label == null) {
               throw new UnionException("Value of %s not declared in %s with annotation %s", type, strategy, schema);
            }
            writeEntry(node, key, item, label);
         }
      }
   }

   /**
    * This method is used to read the data from the provided XML
    * node into the given value, using the converter registered
    * for the element name.
    * 
    * @param node this is the XML element to read from
    * @param value this is the object to read into
    * 
    * @return this returns the result of the entry converter
    */
   @Override
   public Object readInto(NodeHandle node, Object value)
           throws ClassNotFoundException,
                  IllegalAccessException,
                  InstantiationException,
                  NoSuchMethodException,
                  InvocationTargetException,
                  MalformedURLException,
                  ParseException,
                  ConvertException,
                  PersistenceException {

      String name = node.getName();
      String key = nodeWriter.toKey(name);

      // The key must be registered. An element name with no matching entry fails when
      // converters.get returns nothing.
      return converters.get(key).getConverter(this.node).readInto(node, value);
   }

   /**
    * This method is used to read the data from the provided XML
    * node, using the converter registered for the element name.
    * 
    * @param node this is the XML element to read from
    *
    * @return this returns the result of the entry converter
    */
   @Override
   public Object read(NodeHandle node) throws
                  ClassNotFoundException,
                  IllegalAccessException,
                  InstantiationException,
                  NoSuchMethodException,
                  InvocationTargetException,
                  MalformedURLException,
                  ParseException,
                  ConvertException,
                  PersistenceException {

      String name = node.getName();
      String key = nodeWriter.toKey(name);

      // This does the same lookup as readInto, so element names must map to registered keys
      // through the same NameStyle used here.
      return converters.get(key).getConverter(this.node).read(node);
   }

   /**
    * This method is used to write each of the values contained in
    * the provided map as XML elements. An empty inline map removes
    * the node unless it is already committed.
    * 
    * @param node this is the node used for the map entry
    * @param value this is the object containing the data needed
    */
   @Override
   public void write(OutputElement node, Object value) throws AttributeException, ElementException, org.simpleframework.xml.core.InstantiationException, PathException, TextException, UnionException {
      Map list = (Map)value;
      
      // An empty inline map has no wrapper element to keep, so the node is removed rather than
      // written empty.
      if(schema.isInline()) {
         if(!list.isEmpty()) {
            writeMap(node, list);
         } else {
            // A committed node has already been emitted and cannot be removed, so it stays in the
            // output as written.
            if(!node.isCommitted()) {
               node.remove();
            }
         }
      } else {
         writeMap(node, list);
      }
   }
}
