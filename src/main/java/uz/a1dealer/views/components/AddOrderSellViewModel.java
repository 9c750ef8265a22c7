/*
 * Holds the orders being built on a screen as LiveData that outlives configuration changes,
 * starting from an empty list. Observers see each add, remove and clear; because setValue is used,
 * these methods must be called on the main thread.
 */
package uz.a1dealer.views.components;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import uz.a1dealer.models.Order;

public class AddOrderSellViewModel extends ViewModel {
    private final MutableLiveData<List<Order>> orderListLiveData = new MutableLiveData<>(new ArrayList<>());

    public LiveData<List<Order>> getOrderList() {
        return orderListLiveData;
    }

    public void addOrder(Order order) {
        List<Order> currentList = orderListLiveData.getValue();
        // Appends to the existing list object and sets it again, so observers receive the same
        // list instance they already hold.
        currentList.add(order);
        orderListLiveData.setValue(currentList);
    }

    public void removeOrder(int index) {
        // Works on a copy, so observers receive a new list; an out-of-range index leaves both the
        // list and observers untouched.
        List<Order> currentList = new ArrayList<>(orderListLiveData.getValue());
        if (index >= 0 && index < currentList.size()) {
            currentList.remove(index);
            orderListLiveData.setValue(currentList);
        }
    }

    public void clearOrders() {
        orderListLiveData.setValue(new ArrayList<>());
    }

}
