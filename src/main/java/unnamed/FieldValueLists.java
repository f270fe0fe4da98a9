package unnamed;

import java.util.List;

/**
 * The element type of a list of typed DataMap values (AnimatorResources' meaning for the DataMap
 * conversions, split out).
 */
public final class FieldValueLists {
	/**
	 * Returns the single element type shared by the list. Leading elements of type 14 leave it
	 * undecided, and the first element of type 2, 6 or 9 fixes it. Any other first type throws. An
	 * empty or all-14 list returns 14.
	 */
	public static int getUniformListType(String key, List list) 
	{
	    int type = 14;

	    for (FieldValue field : (List<FieldValue>) list) {
	      if (type == 14) {
	        // the first element decides the type; type 14 leaves it open for the next element
	        int fieldType = ProtoBundleConverter.toFieldType(field.type);
	        switch (fieldType) {
	          case 2:
	          case 6:
	          case 9:
	            type = fieldType;
	            break;
	          case 14:
	            break;
	          default:
	            throw new IllegalArgumentException(
	                TimerEvent.concatStrings(
	                    key,
	                    Integer.toString(fieldType != 0 ? fieldType : 1),
	                    "Unexpected TypedValue type: ",
	                    " for key "));
	        }
	        continue;
	      }
	      int fieldType = ProtoBundleConverter.toFieldType(field.type);
	      // Type 0 is treated as 1, both for the comparison and in the error message. Once the
	      // type is fixed, a later element of type 14 no longer matches and also throws.
	      if (fieldType == 0) {
	        fieldType = 1;
	      }
	      if (fieldType != type) {
	        int actualType = ProtoBundleConverter.toFieldType(field.type);
	        throw new IllegalArgumentException(
	            "The ArrayList elements should all be the same type, but ArrayList with key "
	            + key
	            + " contains items of type "
	            + Integer.toString(type)
	            + " and "
	            + Integer.toString(actualType != 0 ? actualType : 1));
	      }
	    }

	    return type;
  }
}
