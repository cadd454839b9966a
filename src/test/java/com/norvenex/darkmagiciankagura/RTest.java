/*
 * Checks by reflection that each field in every nested class of R holds an id with top byte 0x7f,
 * that one nested class shares one type byte no other class uses, and that no id repeats.
 */
package com.norvenex.darkmagiciankagura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreInTheAppPackageOneTypeByteEachAndUnique() throws Exception {
        Set<Integer> seen = new HashSet<>();
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                // A null receiver works only because these fields are static.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // Bits 16 to 23 hold the type byte, so 0x7f020001 gives 0x02.
                int idType = (id >> 16) & 0xff;
                assertEquals(name, 0x7f, id >>> 24);
                // The first field fixes the class's type byte, and a class with no fields claims
                // none.
                if (typeByte == null) {
                    typeByte = idType;
                    assertTrue(name + " shares a type byte", typeBytes.add(typeByte));
                }
                assertEquals(name, (int) typeByte, idType);
                assertTrue(name + " stands twice", seen.add(id));
            }
        }
    }
}
