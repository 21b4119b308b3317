/*
 * Reads the aapt-generated R.txt and, using reflection, compares each plain int id it lists with
 * the same static field of the committed R class, counting the ids that match.
 */
package com.sap.csi.authenticator;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/**
 * Every resource that aapt compiles from res/ must carry the id the committed R.java gives it.
 */
public class ResourceIdsTest {

  @Test
  public void aaptIdsMatchCommittedR() throws Exception {
    int checked = 0;
    for (String line : Files.readAllLines(Paths.get("target/aapt-gen/R.txt"))) {
      String[] parts = line.split(" ", 4);
      // Lines whose first word is not int, such as int[] arrays, are skipped, and so are styleable
      // indexes.
      if (!parts[0].equals("int") || parts[1].equals("styleable")) {
        continue;
      }
      Class<?> type = Class.forName("com.sap.csi.authenticator.R$" + parts[1]);
      assertEquals(parts[1] + "/" + parts[2], (int) Integer.decode(parts[3]),
          type.getField(parts[2]).getInt(null));
      checked++;
    }
    System.out.println(checked + " resource ids match R.java");
  }
}
