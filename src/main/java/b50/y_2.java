/*
 * Walks a stream of events from b, tracks handles in c, and collects event values into the buffer
 * a. g reads the root only while c is empty. e and f advance to the next child of a given handle,
 * j and i gather its text, b tests whether it has ended, and k discards its remaining children. e,
 * f and j return null when c.m rejects the handle.
 */
package b50;

import org.simpleframework.xml.stream.NodeException;

class y_2 {

   /**
    * Pending text, cleared whenever a new element is wrapped in h or its contents are returned in
    * d.
    */
   private final StringBuilder a;
   private final g_2 b;
   private final r_2 c;

   public y_2(g_2 b) {
      this.a = new StringBuilder();
      this.c = new r_2();
      this.b = b;
   }

   private void a(o_2 handle) {
      f_2 event = b.peek();
      if(event.i()) {
         String value = event.getValue();
         a.append(value);
      }
   }

   private boolean c(f_2 event, String name) {
      String entry = event.getName();
      // An event with no name never matches, so a null name cannot throw here.
      if(entry == null) {
         return false;
      }
      return entry.equals(name);
   }

   private String d(o_2 handle) {
      // Returns null rather than an empty string when nothing was collected, then resets the
      // buffer so the same text is not returned twice.
      if(a.length() > 0) {
         String value = a.toString();
         a.setLength(0);
         return value;
      }
      return null;
   }

   private o_2 h(o_2 handle, f_2 event) {
      n_2 element = new n_2(handle, this, event);

      // Text buffered before a child begins is dropped, so it is not later returned as that
      // child's text.
      if(a.length() > 0) {
         a.setLength(0);
      }
      if(event.o0()) {
         return c.e(element);
      }
      return element;
   }

   private String i(o_2 handle) {
      f_2 event = b.peek();

      // The loop stops at the first event for which i() is false and leaves it for the next call.
      // If c.j() is not this handle, nothing is read and only buffered text is returned.
      while(c.j() == handle) { //text is part of this node
         if(!event.i()) {
            break;
         }
         a(handle);
         b.next();
         event = b.peek();
      }
      return d(handle);
   }

   public boolean b(o_2 handle) {
      if(c.j() == handle) { //element has completed
         f_2 event = b.peek();
         if(event.T1()) {
            return true;
         }
      }
      return false;
   }

   public o_2 e(o_2 handle) {
      if(!c.m(handle)) {
         return null;
      }
      // Events are consumed with next rather than peek, so text events met here are skipped
      // instead of buffered.
      f_2 event = b.next();

      while(event != null) {
         if(event.T1()){
            // Each T1 event pops one entry, and entries for deeper handles are discarded until the
            // handle's own entry comes off.
            o_2 label = c.pop();

            if(label == handle) { //this element has ended
               return null;
            }
         } else {
            if(event.o0()) {
               return h(handle, event);
            }
         }
         event = b.next();
      }
      return null;
   }

   /**
    * Unlike e, this looks ahead with peek, so a non-matching o0 event stays unread: asking for
    * "item" when the next child is "other" returns null and leaves "other" for a later call.
    */
   public o_2 f(o_2 handle, String name) {
      if(!c.m(handle)) {
         return null;
      }
      f_2 event = b.peek();

      while(event != null) {
         if(event.i()) {
            a(handle);
         }else {
            if(event.T1()) {
               if(c.j() == handle) {
                  return null;
               }
               c.pop();
            } else {
               if(event.o0()) {
                  if(c(event, name)) {
                     // The matching event is still unread here, so e consumes it with next and
                     // wraps it.
                     return e(handle);
                  }
                  return null;
               }
            }
         }
         b.next();
         event = b.peek();
      }
      return null;
   }

   public o_2 g() throws NodeException {
      // Once any handle is tracked, this returns null instead of reading a root.
      if(c.isEmpty()) {
         o_2 root = e(null);

         if(root == null) {
            throw new NodeException("Document has no root element");
         }
         return root;
      }
      return null;
   }

   public String j(o_2 handle) {
      if(!c.m(handle)) {
         return null;
      }
      // Text already buffered by earlier look-ahead, for example by f, is used before any new
      // events are read.
      if(a.length() <= 0) {
         f_2 event = b.peek();
         if(event.T1()) {
            if(c.j() == handle) { // this element has ended
               return null;
            }
            c.pop(); //The element is empty
            // Steps past the end event just popped before collecting text.
            b.next();
         }
      }
      return i(handle);
   }

   public void k(o_2 handle) {
      // Each pass reads and discards one child until e reports the handle's end or the stream runs
      // out.
      while(e(handle) != null) {
         continue;
      }
   }
}
