/*
 * Public class with no members.
 */
package brivanor.system.telephone;

public class Placeholder {

}
