package NordeVex.Interfaces;

/**
 * Basic definition of a collection of components obliges
 * the implementing class to be able to add components and 
 * to get a component at an index position
 */
public interface PlanITStructureCollection
{
    /**
     * Takes a plain Object, so the component type is not checked at this level.
     */
    public void add(Object c);
    public Object getAt(int i);
}
