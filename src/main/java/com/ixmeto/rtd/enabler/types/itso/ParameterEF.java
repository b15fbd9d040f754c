/*
 * Holds the settings parsed from an ITSO parameter file: a list of BER-TLV items is walked once in
 * the constructor, and each recognised tag fills the matching fields. Tags not listed in the
 * switch are skipped, and a repeated tag overwrites the earlier value. The getters then read these
 * fields, and whichever of the C6 or C7 items came last decides how the directory is selected.
 * That choice steers getITSODF, getITSODFString and toString.
 */
package com.ixmeto.rtd.enabler.types.itso;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.common.tlv.TlvParser;
import com.ixmeto.rtd.enabler.common.tlv.TlvNode;
import com.ixmeto.rtd.enabler.common.tlv.BerTlvParser;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class ParameterEF implements Serializable
{
   /**
    * Tag values are compared against TlvNode.getTag() in the constructor; each one picks the field
    * group its value is decoded into.
    */
   public final static byte MUTUAL_AUTHENTICATION_ALGORITHM_SUPPORT = (byte) 0xC1;
   public final static byte VERIFY_COMMAND_PARAMETER = (byte) 0xC2;
   public final static byte STORAGE_EF_SHORT_FILE_ID = (byte) 0xC3;
   public final static byte DIRECTORY_SIZE = (byte) 0xC4;
   public final static byte ANTI_TEAR_MECHANISM = (byte) 0xC5;
   public final static byte ITSO_DF_FILE_ID = (byte) 0xC6;
   public final static byte ITSO_DF_PATH = (byte) 0xC7;

   public final static byte DES_8K_8C = 0x01;
   public final static byte TDES_16K_8C = 0x02;
   public final static byte SM_MAC_TDES_16K_8C = 0x03;

   public final static byte SOFTWARE_ANTI_TEAR_REQ = 0x01;

   // AuthN/Sign algorithm
   private short authAlg = 0;
   /**
    * Each parameter byte is widened to a short with sign extension, so a data byte 0x80 is held as
    * -128, not 128.
    */
   private short authP1 = 0;
   private short extAuthP2 = 0;
   private short intAuthP2 = 0;
   // Verify command Data
   private short verifyP1 = 0;
   private short verifyP2 = 0;
   // EF data
   private short storageEFShortFID = 0x01; // Default
   // Directory data
   private short dirSize = 0x60; // Default
   // Anti-Tear Data
   private short antiTearMech = 0;
   // Select Parameter data
   private byte selectTag = 0x00;
   /**
    * Only one of these two arrays is normally used, chosen by selectTag, though both may be set if
    * both tags appear.
    */
   private byte[] itsoDFFID = null;
   private byte[] itsoDFPath = null;
   // Full Parameter EF
   private byte[] fullParamEF;

   /**
    * Items are applied in list order, so for duplicate tags the last one wins, and an empty list
    * leaves every field at its default.
    */
   public ParameterEF(byte[] fullParamEF, java.util.List<TlvNode> items)
   {
      for (TlvNode item : items)
      {
         switch (item.getTag())
         {
            case MUTUAL_AUTHENTICATION_ALGORITHM_SUPPORT:
               // The length is checked first so that the four index reads below stay within the
               // data.
               item.assertLength(4);
               authAlg = (short) (item.getData()[0]);
               authP1 = (short) (item.getData()[1]);
               extAuthP2 = (short) (item.getData()[2]);
               intAuthP2 = (short) (item.getData()[3]);
               break;

            case VERIFY_COMMAND_PARAMETER:
               item.assertLength(2);
               verifyP1 = (short) (item.getData()[0]);
               verifyP2 = (short) (item.getData()[1]);
               break;

            case STORAGE_EF_SHORT_FILE_ID:
               // Single-byte fields go through asByte, so any length check is left to TlvNode.
               storageEFShortFID = (short) (item.asByte());
               break;

            case DIRECTORY_SIZE:
               dirSize = (short) (item.asByte());
               break;

            case ANTI_TEAR_MECHANISM:
               antiTearMech = (short) (item.asByte());
               break;

            case ITSO_DF_FILE_ID:
               // Recording the tag here means that if both C6 and C7 are present, the later item
               // sets the select method.
               selectTag = item.getTag();
               itsoDFFID = item.getData();
               break;

            case ITSO_DF_PATH:
               selectTag = item.getTag();
               itsoDFPath = item.getData();
               break;
         }
      }

      // The caller's array reference is kept as-is, while getFullParamEF hands out copies.
      this.fullParamEF = fullParamEF;
   }

   public ParameterEF(byte[] fullParamEF, int offset)
   {
      // Parses BER-TLV items starting at offset within the same array, then delegates to the
      // list-based constructor.
      this(fullParamEF, new BerTlvParser().parse(fullParamEF, offset));
   }

   public short getAntiTearMech()
   {
      return antiTearMech;
   }

   public short getAuthAlgType()
   {
      return authAlg;
   }

   public short getAuthP1()
   {
      return authP1;
   }

   public short getDirSize()
   {
      return dirSize;
   }

   public short getExtAuthP2()
   {
      return extAuthP2;
   }

   public byte[] getFullParamEF()
   {
      // A clone is returned so callers cannot change the stored bytes.
      return fullParamEF.clone();
   }

   public byte[] getITSODFFID()
   {
      return itsoDFFID.clone();
   }

   public byte[] getITSODFPath()
   {
      return itsoDFPath.clone();
   }

   /**
    * Hex digits come out in lower case with no separators, so FID bytes {0x3F, 0x00} give
    * "0x3f00". Null is returned when the array for the chosen method was never set.
    */
   public String getITSODFString()
   {
      StringBuilder s = new StringBuilder();

      s.append("0x");

      if (isSelectByFID() == true)
      {
         if (itsoDFFID != null)
         {
            for (byte b : itsoDFFID)
            {
               s.append(String.format("%02x", b));
            }
         }
         else
         {
            return null;
         }
      }
      else
      {
         if (itsoDFPath != null)
         {
            for (byte b : itsoDFPath)
            {
               s.append(String.format("%02x", b));
            }
         }
         else
         {
            return null;
         }
      }
      // Return the result without spaces
      return (s.toString().trim());
   }

   /**
    * Falls back to the path whenever the FID method was not selected, mirroring getITSODFString.
    */
   public byte[] getITSODF()
   {
      if (isSelectByFID() == true)
      {
         return getITSODFFID();
      }
      else
      {
         return getITSODFPath();
      }
   }

   public short getIntAuthP2()
   {
      return intAuthP2;
   }

   public short getSelectMethod()
   {
      return ByteUtils.b2s(selectTag);
   }

   public short getStorageEFShortFID()
   {
      return storageEFShortFID;
   }

   public short getVerifyP1()
   {
      return verifyP1;
   }

   public short getVerifyP2()
   {
      return verifyP2;
   }

   /**
    * True only when the last select item seen was tag C6; with neither tag present, both this and
    * isSelectByPath return false.
    */
   public boolean isSelectByFID()
   {
      if (((byte) ITSO_DF_FILE_ID == selectTag) == true)
         return true;
      else
         return false;
   }

   public boolean isSelectByPath()
   {
      if (((byte) ITSO_DF_PATH == selectTag) == true)
         return true;
      else
         return false;
   }

   @Override
   public String toString()
   {
      StringBuilder s = new StringBuilder();
      s.append("ParameterEF [authAlg=");
      s.append(authAlg);
      s.append(", authP1=");
      s.append(authP1);
      s.append(", extAuthP2=");
      s.append(extAuthP2);
      s.append(", intAuthP2=");
      s.append(intAuthP2);
      s.append(", verifyP1=");
      s.append(verifyP1);
      s.append(", verifyP2=");
      s.append(verifyP2);
      s.append(", storageEFShortFID=");
      s.append(storageEFShortFID);
      s.append(", dirSize=");
      s.append(dirSize);
      s.append(", antiTearMech=");
      s.append(antiTearMech);
      // Unlike getITSODF, this labels the case where neither select tag was present as "Unknown"
      // rather than treating it as by-path.
      s.append(", selectMethod=");
      if (isSelectByFID() == true)
      {
         s.append("by FID, ");
      }
      else if (isSelectByPath() == true)
      {
         s.append("by Path, ");
      }
      else
      {
         s.append("Unknown, ");
      }
      // Both arrays are printed when present, whatever the select method.
      if (itsoDFFID != null)
      {
         s.append("itsoDFFID=0x");
         s.append(ByteUtils.byteArrayToString(itsoDFFID));
         s.append(", ");
      }
      if (itsoDFPath != null)
      {
         s.append("itsoDFPath=0x");
         s.append(ByteUtils.byteArrayToString(itsoDFPath));
         s.append(", ");
      }
      if (fullParamEF != null)
      {
         s.append("fullParamEF=0x");
         s.append(ByteUtils.byteArrayToString(fullParamEF));
      }
      s.append("]");
      return s.toString();
   }
}
