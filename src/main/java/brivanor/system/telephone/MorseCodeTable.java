/*
 * Character-to-Morse table built for one flashlight, holding dot and dash patterns for lower-case
 * s and o only.
 */
package brivanor.system.telephone;

import java.util.HashMap;

class MorseCodeTable extends HashMap<Character, String>
{
	final FlashlightBase controller;
  
  MorseCodeTable(FlashlightBase flashlight)
  {
    this.controller = flashlight;
    put('s', "...");
    put('o', "---");
  }
}
