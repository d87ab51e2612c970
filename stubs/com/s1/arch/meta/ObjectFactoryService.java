/*
 * Stand-in for the outside S1 framework: builds the project's typed classes by
 * naming convention. For a domain interface p.X the value class is
 * p.ConcreteXValue, the business class p.ConcreteX(XValue), the factory
 * p.XFactory, the lists p.XList, p.XValueList, p.XAssociationList,
 * p.XValueAssociationList and the paged collection p.XPagedCollection.
 */
package com.s1.arch.meta;

import com.s1.arch.common.BusinessObject;
import com.s1.arch.common.BusinessObjectList;
import com.s1.arch.common.Persistable;
import com.s1.arch.common.ValueObject;
import com.s1.arch.common.ValueObjectList;

import java.util.Iterator;

public class ObjectFactoryService {
    private static final ObjectFactoryService INSTANCE = new ObjectFactoryService();

    public static ObjectFactoryService getInstance() {
        return INSTANCE;
    }

    /** The domain interface p.X of a value class p.ConcreteXValue, a value interface p.XValue or p.X itself. */
    public Class getDomainClass(Class type) {
        String simple = type.getSimpleName().replaceFirst("^Concrete", "").replaceFirst("Value$", "");
        return load(type.getPackage().getName() + "." + simple);
    }

    /** The business object p.ConcreteX that wraps the value. */
    public BusinessObject wrapValueObject(Persistable value) {
        Class domain = getDomainClass(value.getClass());
        try {
            Class business = load(sibling(domain, "Concrete" + domain.getSimpleName()));
            Class valueInterface = load(domain.getName() + "Value");
            return (BusinessObject) business.getConstructor(valueInterface).newInstance(value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot wrap " + value.getClass().getName(), e);
        }
    }

    /** The factory p.XFactory.getInstance() of the domain class p.X. */
    public Object getDomainClassFactory(String domainClassName) {
        try {
            return load(domainClassName + "Factory").getMethod("getInstance").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No factory for " + domainClassName, e);
        }
    }

    public ValueObjectList newValueList(Class domainClass) {
        return (ValueObjectList) newInstance(domainClass.getName() + "ValueList");
    }

    public Object newPagedCollection(Class domainClass) {
        return newInstance(domainClass.getName() + "PagedCollection");
    }

    /** XList gives XValueList, XAssociationList gives XValueAssociationList. */
    public ValueObjectList toValueList(BusinessObjectList list) {
        String name = list.getClass().getName().replaceFirst("(Association)?List$", "Value$0");
        ValueObjectList result = (ValueObjectList) newInstance(name);
        for (Iterator it = list.iterator(); it.hasNext();) {
            result.add(((BusinessObject) it.next()).toValue());
        }
        return result;
    }

    /** XValueList gives XList, XValueAssociationList gives XAssociationList. */
    public BusinessObjectList toBusinessList(ValueObjectList list) {
        String name = list.getClass().getName().replaceFirst("Value((Association)?List)$", "$1");
        BusinessObjectList result = (BusinessObjectList) newInstance(name);
        for (Iterator it = list.iterator(); it.hasNext();) {
            result.add(wrapValueObject((ValueObject) it.next()));
        }
        return result;
    }

    private static String sibling(Class type, String simpleName) {
        return type.getPackage().getName() + "." + simpleName;
    }

    private static Object newInstance(String className) {
        try {
            return load(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + className, e);
        }
    }

    private static Class load(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No class " + className, e);
        }
    }
}
